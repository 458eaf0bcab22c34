/*
 * Online high-score table screen. The constructor fills placeholder rows and starts a GetScores
 * task. That task downloads JSON from MainMenuScreen.currentURL on a background thread and writes
 * names, scores and deck counts straight into the row arrays. paint reads those arrays every
 * frame, so fetched rows show up without any explicit refresh. The submit button opens the
 * submitScore activity; the go-back button or the back key returns to the main menu the same way
 * the confirm dialog does; dispose saves settings.
 */
package com.drarano.twentyonegameads;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Input;
import com.drarano.framework.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class showScores extends Screen {
    /**
     * The arrays hold 15 rows, but grabScores only sets rows 0 through 10 and paint shows only the
     * first 10.
     */
    private String[] tHeaders = new String[15];
    private String[] rNames = new String[15];
    private int[] rScores = new int[15];
    private int[] rLevels = new int[15];
    /**
     * Holds the last successful server reply; it is only replaced when the request returns a
     * non-null body.
     */
    String fullFeed = "";

    public showScores(Game game) {
        super(game);
        grabScores();
        new GetScores().execute();
    }

    public void grabScores() {
        this.tHeaders[0] = "Name";
        this.tHeaders[1] = "Decks";
        this.tHeaders[2] = "Score";
        this.rNames[0] = "Pulling Live Data...";
        this.rScores[0] = 0;
        this.rLevels[0] = 0;
        this.rNames[1] = "Please wait...";
        this.rScores[1] = 0;
        this.rLevels[1] = 0;
        // Rows 2 to 10 are blanked so that paint never draws a null name among the rows it shows.
        for (int i = 2; i < 11; i++) {
            this.rNames[i] = "";
            this.rScores[i] = 0;
            this.rLevels[i] = 0;
        }
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        int len = touchEvents.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // Both hit areas are 257 by 94 pixels at x 112, matching where submitscorebut
                    // and gobackbut are drawn at y 500 and y 620.
                    if (inBounds(event, 112, 500, 257, 94)) {
                        launchScores();
                    }
                    if (inBounds(event, 112, 620, 257, 94)) {
                        MainMenuScreen.pressedYes = false;
                        MainMenuScreen.waitingOnConf = 2;
                        this.game.setScreen(new MainMenuScreen(this.game));
                    }
                }
            }
        }
    }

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
        g.drawRect(30, 120, 422, 300, Color.argb(50, 0, 0, 0));
        paint.setTextSize(30.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        g.drawString("High Score table", 240, 110, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(24.0f);
        g.drawString(this.tHeaders[0], 40, 150, paint);
        paint.setTextSize(20.0f);
        // Each row sits 25 pixels below the previous one, starting from the header baseline at
        // 150: row 0 lands at y 175 and row 9 at y 400.
        int rLen = 150;
        for (int i = 0; i < 10; i++) {
            rLen += 25;
            g.drawString(this.rNames[i], 40, rLen, paint);
        }
        paint.setTextSize(24.0f);
        g.drawString(this.tHeaders[1], 220, 150, paint);
        paint.setTextSize(20.0f);
        int rLen2 = 150;
        for (int i2 = 0; i2 < 10; i2++) {
            rLen2 += 25;
            // A level or score of zero is drawn as an empty string, so placeholder rows, and any
            // real zero, show blank in that column.
            if (this.rLevels[i2] == 0) {
                g.drawString("", 220, rLen2, paint);
            } else {
                g.drawString("" + this.rLevels[i2], 220, rLen2, paint);
            }
        }
        paint.setTextSize(24.0f);
        g.drawString(this.tHeaders[2], 340, 150, paint);
        paint.setTextSize(24.0f);
        int rLen3 = 150;
        for (int i3 = 0; i3 < 10; i3++) {
            rLen3 += 25;
            if (this.rScores[i3] == 0) {
                g.drawString("", 340, rLen3, paint);
            } else {
                g.drawString("" + this.rScores[i3], 340, rLen3, paint);
            }
        }
        g.drawImage(Assets.submitscorebut, 112, 500);
        g.drawImage(Assets.gobackbut, 112, 620);
        g.drawImage(Assets.botlogo, 0, 751);
    }

    private void launchScores() {
        Intent intent = new Intent(MyApplication.getAppContext(), submitScore.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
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

    /**
     * The task's pre- and post-execute hooks only call super. Nothing is signalled when the
     * download ends; paint simply picks up the changed arrays on its next frame.
     */
    private class GetScores extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private GetScores() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            String url = MainMenuScreen.currentURL;
            String jsonStr = sh.makeServiceCall(url, 1, null);
            Log.e("Data from: ", "remote data");
            Log.e("jsonCall", "Response from url: " + jsonStr);
            if (jsonStr != null) {
                showScores.this.fullFeed = jsonStr;
                parseFeed(showScores.this.fullFeed);
            } else {
                Log.e("Fail:", "Couldn't get json from server.");
                // A null reply reparses whatever fullFeed already holds instead of leaving the
                // rows untouched.
                parseFeed(showScores.this.fullFeed);
            }
            return null;
        }

        // Each entry of "scores" is itself a JSON array: index 3 name, 4 score, 5 decks
        private void parseFeed(String jsonStr) {
            try {
                JSONArray scores = new JSONObject(jsonStr).getJSONArray("scores");
                Log.e("Length:", "Quote array: " + scores.length());
                // Caps the rows at the 15 array slots. A feed of 20 entries fills rows 0 to 14, of
                // which only 0 to 9 are drawn.
                int count = Math.min(scores.length(), showScores.this.rNames.length);
                for (int i = 0; i < count; i++) {
                    // Each entry is fetched as a string and parsed again into an array before its
                    // fields are read.
                    JSONArray row = new JSONArray(scores.getString(i));
                    showScores.this.rNames[i] = row.getString(3);
                    showScores.this.rScores[i] = Integer.parseInt(row.getString(4));
                    showScores.this.rLevels[i] = Integer.parseInt(row.getString(5));
                }
            } catch (JSONException | NumberFormatException e) {
                Log.e("After:", "Json parsing error: " + e.getMessage());
                showScores.this.rNames[0] = "Data parsing error";
                showScores.this.rNames[1] = "Check Internet Connection";
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
