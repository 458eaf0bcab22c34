/*
 * Builds the game's parts in onCreate, each after the ones it needs, then relays the activity
 * lifecycle. On resume the screen is resumed before the render thread starts, and on pause the
 * thread is joined before the screen pauses, so update and paint can't overlap the screen's pause.
 * setScreen retires the old screen and resumes the new one before swapping them.
 */
package com.drarano.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.drarano.framework.Audio;
import com.drarano.framework.FileIO;
import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Input;
import com.drarano.framework.Screen;

/**
 * The game's activity: draws the screens on a 480x800 frame buffer, which its view shows scaled,
 * and passes on the activity's lifecycle to the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen draws into this 480x800 bitmap; the view stretches it to its own size, and
        // input scales touches back to these dimensions.
        Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        // getInitScreen comes from the subclass and runs after graphics, audio, input and files
        // exist, so the first screen can use them.
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        // isFinishing tells a real exit from a plain pause, and only a real exit disposes the
        // screen.
        if (isFinishing()) {
            screen.dispose();
        }
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // The old screen is paused and disposed and the new one resumed before it becomes current,
        // so the next getCurrentScreen finds the new screen already resumed.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
