/*
 * A one-frame screen: its first update loads the splash image into Assets.splash as RGB565 and at
 * once switches to LoadingScreen, so it draws nothing and ignores input and lifecycle calls.
 */
package com.drarano.twentyonegameads;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Screen;

public class SplashLoadingScreen extends Screen {
    public SplashLoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Assets.splash = game.getGraphics().newImage("splash.jpg", Graphics.ImageFormat.RGB565);
        this.game.setScreen(new LoadingScreen(this.game));
    }

    @Override
    public void paint(float deltaTime) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
    }

    @Override
    public void helpScreen() {
    }
}
