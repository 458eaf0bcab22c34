package com.drarano.framework;

/**
 * One screen of the game. The render loop calls update and then paint on the current screen each
 * frame; deltaTime is in hundredths of a second.
 */
public abstract class Screen {
    /**
     * Screens reach graphics, input, audio and the next screen through this.
     */
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void paint(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    /**
     * Runs after pause, when the screen is replaced or the activity finishes.
     */
    public abstract void dispose();

    public abstract void backButton();

    public abstract void helpScreen();
}
