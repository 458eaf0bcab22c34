/*
 * Holds settings and scores in static fields that every screen shares, with two separate ways to
 * persist them. saveGame and LoadPreferences store four values as strings in the "toGamePrefs"
 * shared preferences. save and load instead write and read seven values, one per line, in the
 * ".savedata" file through the framework FileIO. The two cover different field sets, and load
 * depends on reading lines in exactly the order save writes them.
 */
package com.drarano.twentyonegameads;

import android.content.SharedPreferences;

import com.drarano.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static int currentLevel = 0;
    public static int currentLevelah = 0;
    public static int highestDecks = 0;
    public static int highestDecksacg = 0;
    public static int highscore = 0;
    public static int highscoreacg = 0;
    public static int musicOn = 1;
    public static boolean soundEnabled = true;
    public static int soundOn = 1;
    /**
     * highscores is a seeded five-entry table that no method here reads or changes.
     */
    public static int[] highscores = {1951, 800, 120, 75, 3};

    public static void saveGame() {
        SavePreferences("musicOn", "" + musicOn);
        SavePreferences("soundOn", "0" + soundOn);
        SavePreferences("highScore", "" + highscore);
        SavePreferences("highestDecks", "" + highestDecks);
    }

    /**
     * Each call opens the preferences and commits one key synchronously, so saveGame makes four
     * separate commits.
     */
    public static void SavePreferences(String key, String value) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences("toGamePrefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Missing keys fall back to defaults: high score 50, decks 1, music and sound on. A stored
     * non-numeric string makes parseInt throw here, because nothing in this method catches it.
     */
    public static void LoadPreferences() {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences("toGamePrefs", 0);
        String highScore = settings.getString("highScore", "50");
        String highestCntString = settings.getString("highestDecks", "1");
        String musicString = settings.getString("musicOn", "1");
        String soundonString = settings.getString("soundOn", "1");
        musicOn = Integer.parseInt(musicString);
        soundOn = Integer.parseInt(soundonString);
        highscore = Integer.parseInt(highScore);
        highestDecks = Integer.parseInt(highestCntString);
    }

    public static void curval(FileIO files) {
    }

    /**
     * The line order is musicOn, soundOn, highscore, highestDecks, highscoreacg, highestDecksacg,
     * currentLevelah. currentLevel and soundEnabled are not written. An IOException only closes
     * the writer, so the caller gets no sign that the save failed.
     */
    public static void save(FileIO files) {
        System.out.println("writing music: " + musicOn);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".savedata")));
            out.write(Integer.toString(musicOn));
            out.write("\n");
            out.write(Integer.toString(soundOn));
            out.write("\n");
            out.write(Integer.toString(highscore));
            out.write("\n");
            out.write(Integer.toString(highestDecks));
            out.write("\n");
            out.write(Integer.toString(highscoreacg));
            out.write("\n");
            out.write(Integer.toString(highestDecksacg));
            out.write("\n");
            out.write(Integer.toString(currentLevelah));
            out.write("\n");
            // The writer is closed on the success path here rather than in a finally block, so
            // each catch branch has to close it again itself.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (IOException e2) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e3) {
                }
            }
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }

    /**
     * Assigns each field as its line is parsed. If the file is short or a line is not a number,
     * parsing stops there: fields already read keep their new values and the rest keep their
     * current values. A missing line yields null, which parseInt rejects with
     * NumberFormatException.
     */
    public static void load(FileIO files) {
        System.out.println("loading music: " + musicOn);
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(files.readFile(".savedata")));
            musicOn = Integer.parseInt(in.readLine());
            soundOn = Integer.parseInt(in.readLine());
            highscore = Integer.parseInt(in.readLine());
            highestDecks = Integer.parseInt(in.readLine());
            highscoreacg = Integer.parseInt(in.readLine());
            highestDecksacg = Integer.parseInt(in.readLine());
            currentLevelah = Integer.parseInt(in.readLine());
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        } catch (NumberFormatException e2) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e3) {
                }
            }
        } catch (IOException e4) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e5) {
                }
            }
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e6) {
                }
            }
            throw th;
        }
    }
}
