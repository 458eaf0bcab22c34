package com.drarano.framework;

/**
 * What a screen reaches of the running game: its graphics, input, sound and files, and the screen
 * being shown.
 */
public interface Game {
    Audio getAudio();

    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    /**
     * The Android implementation pauses and disposes the old screen, then resumes the new one.
     */
    void setScreen(Screen screen);

    Screen getCurrentScreen();

    Screen getInitScreen();
}
