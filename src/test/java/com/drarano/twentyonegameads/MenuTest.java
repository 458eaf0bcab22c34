/*
 * Exercises MainMenuScreen through taps on its view: the music and sound check boxes, the theme
 * across activity pause and resume, the reset-scores confirm dialog, sharing, back, and the two
 * stores the settings persist to, the toGamePrefs preferences and the .savedata file. Settings
 * fields are static, so the tests set and read them directly.
 */
package com.drarano.twentyonegameads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The main menu's buttons, the theme across pause and resume, and the saved scores. */
public class MenuTest extends GameHarness {
    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, matching the preferences the game writes.
        return game.getSharedPreferences("toGamePrefs", 0);
    }

    private String savedata() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(game.getFileIO().readFile(".savedata")))) {
            // Joins the file's lines with spaces, so a seven-line file reads as one string such as
            // "1 1 0 1 0 0 0".
            return in.lines().collect(Collectors.joining(" "));
        }
    }

    @Test
    public void musicAndSoundBoxesFlipTheSettingsTheThemeAndTheirCheckImages() throws Exception {
        // (150,300) is the music box: turning it off stops the theme at once and swaps its image
        // to checkoff.
        tap(150, 300);
        assertEquals(0, Settings.musicOn);
        assertFalse(themePlaying());
        assertSame(Assets.checkoff, field(screen(), "musicCheck"));
        // (150,425) is the sound box.
        tap(150, 425);
        assertEquals(0, Settings.soundOn);
        assertSame(Assets.checkoff, field(screen(), "soundCheck"));
        tap(150, 300);
        assertEquals(1, Settings.musicOn);
        assertTrue(themePlaying());
        assertSame(Assets.checkon, field(screen(), "musicCheck"));

        // The settings are saved when a game starts.
        tap(200, 160);
        // Both flags are stored as strings, so soundOn is parsed before it is compared.
        assertEquals("1", prefs().getString("musicOn", null));
        assertEquals(0, Integer.parseInt(prefs().getString("soundOn", null)));
    }

    @Test
    public void pauseStopsTheThemeAndResumePlaysItOnlyWithMusicOn() {
        // Pausing the activity stops the theme and resuming restarts it while music is on; once
        // the box is turned off, a pause and resume leave it silent.
        controller.pause();
        assertFalse(themePlaying());
        controller.resume();
        assertTrue(themePlaying());
        tap(150, 300);
        controller.pause().resume();
        assertFalse(themePlaying());
    }

    @Test
    public void resetScoresAsksFirstAndYesZeroesAndSavesThem() throws Exception {
        // Nonzero scores show that only a yes in the dialog clears them.
        Settings.highscore = 700;
        Settings.highestDecks = 5;
        // (37,557) opens confirmDialog.
        tap(37, 557);
        assertTrue(screen() instanceof confirmDialog);
        // (337,327) answers no, and an extra frame runs before the menu is checked.
        tap(337, 327);
        frame();
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(700, Settings.highscore);
        tap(37, 557);
        // Back on the dialog also leaves the scores alone.
        game.onBackPressed();
        frame();
        assertEquals(700, Settings.highscore);

        tap(37, 557);
        // (145,327) answers yes: the high score becomes 0 and the deck count 1, and both are
        // written to the preferences and to .savedata.
        tap(145, 327);
        frame();
        assertEquals(0, Settings.highscore);
        assertEquals(1, Settings.highestDecks);
        assertEquals("0", prefs().getString("highScore", null));
        assertEquals("1", prefs().getString("highestDecks", null));
        assertEquals("1 1 0 1 0 0 0", savedata());
    }

    @Test
    public void shareSendsTheHighScoreAsText() {
        Settings.highscore = 812;
        // (437,555) is the share button: it starts an ACTION_SEND intent whose text includes the
        // high score.
        tap(437, 555);
        Intent intent = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("812"));
    }

    @Test
    public void backOnTheMenuEndsTheProcess() {
        game.onBackPressed();
        // Back on the menu kills the app's own process, which Robolectric records instead of
        // carrying out.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void preferencesKeepTheSettingsAcrossARestart() {
        // saveGame stores these values; after the activity is destroyed and the fields are
        // overwritten with 1, a fresh start must read 0, 0, 900 and 7 back and keep the theme
        // silent.
        Settings.musicOn = 0;
        Settings.soundOn = 0;
        Settings.highscore = 900;
        Settings.highestDecks = 7;
        Settings.saveGame();
        endGame();
        Settings.musicOn = Settings.soundOn = Settings.highscore = Settings.highestDecks = 1;
        start();
        assertEquals(0, Settings.musicOn);
        assertEquals(0, Settings.soundOn);
        assertEquals(900, Settings.highscore);
        assertEquals(7, Settings.highestDecks);
        assertFalse(themePlaying());
    }

    @Test
    public void savedataRoundTripsAndAMissingOrShortFileLeavesTheRest() throws Exception {
        Settings.highscore = 333;
        Settings.load(game.getFileIO());
        assertEquals("a missing file changes nothing", 333, Settings.highscore);

        Settings.highestDecks = 6;
        // save writes the file, and load reads both values back after they have been zeroed.
        Settings.save(game.getFileIO());
        Settings.highscore = Settings.highestDecks = 0;
        Settings.load(game.getFileIO());
        assertEquals(333, Settings.highscore);
        assertEquals(6, Settings.highestDecks);

        try (OutputStream out = game.getFileIO().writeFile(".savedata")) {
            // A three-line file sets only the first three fields, its third line becoming the high
            // score.
            out.write("0\n0\n44\n".getBytes());
        }
        Settings.load(game.getFileIO());
        assertEquals(0, Settings.soundOn);
        assertEquals(44, Settings.highscore);
        assertEquals("fields after a short file's end stay", 6, Settings.highestDecks);
    }
}
