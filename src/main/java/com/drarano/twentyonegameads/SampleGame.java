/*
 * Starts the game and follows the app lifecycle. getInitScreen loads assets once, reads the raw
 * map1 resource into the static map string, and hands control to the splash screen. Back presses
 * go to whichever screen is current. Resume and pause start, stop or pause the theme music
 * according to Settings.musicOn.
 */
package com.drarano.twentyonegameads;

import android.util.Log;

import com.drarano.framework.Screen;
import com.drarano.framework.implementation.AndroidGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SampleGame extends AndroidGame {
    boolean firstTimeCreate = true;

    public static String map;

    @Override
    public Screen getInitScreen() {
        // Assets load only on the first call; later calls still reread the map and return a fresh
        // splash screen.
        if (this.firstTimeCreate) {
            Assets.load(this);
            this.firstTimeCreate = false;
        }
        InputStream is = getResources().openRawResource(R.raw.map1);
        map = convertStreamToString(is);
        return new SplashLoadingScreen(this);
    }

    @Override
    public void onBackPressed() {
        getCurrentScreen().backButton();
    }

    /**
     * Each line is rejoined with "\n", so a last line without a line ending gains one; on a read
     * error the text read so far is returned.
     */
    private static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            Log.w("LOG", e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.w("LOG", e.getMessage());
            }
        }
        return sb.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any musicOn value other than 1 stops the theme rather than leaving it playing.
        if (Settings.musicOn == 1) {
            Assets.theme.play();
        } else {
            Assets.theme.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Assets.theme.pause();
    }
}
