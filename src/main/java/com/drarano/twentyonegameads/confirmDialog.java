/*
 * Modal yes/no prompt drawn over the menu background, warning that the score will be reset.
 * Releasing a touch inside the yes or no button, or pressing back, stores the answer in
 * MainMenuScreen.pressedYes. It then sets MainMenuScreen.waitingOnConf to 2 and returns to a new
 * MainMenuScreen, which acts on the answer. dispose saves the settings through FileIO.
 */
package com.drarano.twentyonegameads;

import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Input;
import com.drarano.framework.Screen;

import java.util.List;

public class confirmDialog extends Screen {
    /**
     * curlevelFloat is not read anywhere in this class.
     */
    private float curlevelFloat = 0.1f;

    public confirmDialog(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        int len = touchEvents.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // Only releases are acted on.
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // The hit areas match where paint draws yesBut and noBut: 165 by 95 pixels at
                    // y 280, starting at x 63 for yes and x 255 for no.
                    if (inBounds(event, 63, 280, 165, 95)) {
                        MainMenuScreen.pressedYes = true;
                        MainMenuScreen.waitingOnConf = 2;
                        this.game.setScreen(new MainMenuScreen(this.game));
                    }
                    if (inBounds(event, 255, 280, 165, 95)) {
                        MainMenuScreen.pressedYes = false;
                        MainMenuScreen.waitingOnConf = 2;
                        this.game.setScreen(new MainMenuScreen(this.game));
                    }
                }
            }
        }
    }

    /**
     * Both edges are exclusive and the far edge is pulled in one more pixel. For x 63 and width
     * 165, a touch counts only for x from 64 to 226 inclusive.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < (x + width) - 1 && event.y > y && event.y < (y + height) - 1;
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = this.game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);
        Paint paint = new Paint();
        paint.setTextSize(20.0f);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // A semi-transparent black wash dims the menu image so the prompt text and buttons stand
        // out.
        g.drawARGB(155, 0, 0, 0);
        g.drawImage(Assets.yesBut, 63, 280);
        g.drawImage(Assets.noBut, 255, 280);
        paint.setTextSize(24.0f);
        g.drawString("This will reset your score...", 70, 200, paint);
        paint.setTextSize(20.0f);
        g.drawString("Do you wish to continue?", 70, 230, paint);
        g.drawImage(Assets.botlogo, 0, 751);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        Settings.save(this.game.getFileIO());
    }

    @Override
    public void backButton() {
        MainMenuScreen.pressedYes = false;
        MainMenuScreen.waitingOnConf = 2;
        this.game.setScreen(new MainMenuScreen(this.game));
    }

    @Override
    public void helpScreen() {
    }
}
