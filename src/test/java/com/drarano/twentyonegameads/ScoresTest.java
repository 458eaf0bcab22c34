/*
 * Tests the high score table and the score form against a score server started as a separate Java
 * process from stubs/ScoreServer.java, on the port in MainMenuScreen.scoreServer. AsyncTask work
 * is held in a list instead of running, so each test sees the table's placeholder rows first and
 * then runs the fetch and its onPostExecute when it chooses. With no server running, the table
 * shows error rows and a submit fails.
 */
package com.drarano.twentyonegameads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The high score table and score submission against stubs/ScoreServer.java. */
public class ScoresTest extends GameHarness {
    private final List<Runnable> backgroundWork = new ArrayList<>();
    private Process server;

    @Before
    public void holdBackgroundWork() {
        // Every AsyncTask submitted during a test lands in backgroundWork instead of running.
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    }

    @After
    public void stopServer() throws InterruptedException {
        // Tests that never start the server leave it null.
        if (server != null) {
            server.destroy();
            // waitFor blocks until the process has exited.
            server.waitFor();
        }
    }

    private void startServer() throws Exception {
        int port = URI.create(MainMenuScreen.scoreServer).getPort();
        // Runs the stub source file with the same Java that runs the tests, passing it the port;
        // error output is merged into standard output.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "" + port)
                .redirectErrorStream(true).start();
        // It prints one line once it listens.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    /** Runs the AsyncTasks' background work, then their onPostExecute on the main looper. */
    private void finishBackgroundWork() {
        // A copy is run so that work queuing more tasks doesn't change the list being iterated;
        // any such tasks wait for the next call.
        List<Runnable> work = new ArrayList<>(backgroundWork);
        backgroundWork.clear();
        work.forEach(Runnable::run);
        // idle runs what the tasks posted to the main looper, such as their onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the table from the menu; its placeholder rows show until the fetch is done. */
    private showScores openTable() throws Exception {
        // (200,670) on the menu opens showScores.
        tap(200, 670);
        showScores table = (showScores) screen();
        assertArrayEquals(new String[] {"Pulling Live Data...", "Please wait...", ""},
                Arrays.copyOf(GameHarness.<String[]>field(table, "rNames"), 3));
        finishBackgroundWork();
        return table;
    }

    @Test
    public void highScoreTableShowsServerRowsBestFirstOrErrorRows() throws Exception {
        // With no server yet, the failed fetch fills the first two rows with error text.
        String[] names = field(openTable(), "rNames");
        assertEquals("Data parsing error", names[0]);
        assertEquals("Check Internet Connection", names[1]);

        // (200,660) on the table goes back to the menu.
        tap(200, 660);
        assertTrue(screen() instanceof MainMenuScreen);
        startServer();
        for (String row : new String[] {"nameIs=Bo&scoreIs=90&levelIs=2", "nameIs=Al%20Ray&scoreIs=120&levelIs=3"}) {
            // Inserts two rows through the stub's insert URL, the second with an encoded space in
            // its name.
            new URL(MainMenuScreen.scoreServer + "/highscores/insertscores.php?gameId=5&" + row).openStream().close();
        }
        showScores table = openTable();
        // The table lists the rows by score, 120 before 90, decodes the name, and leaves unused
        // rows empty and 0.
        assertArrayEquals(new String[] {"Al Ray", "Bo", ""}, Arrays.copyOf(GameHarness.<String[]>field(table, "rNames"), 3));
        assertArrayEquals(new int[] {120, 90, 0}, Arrays.copyOf(GameHarness.<int[]>field(table, "rScores"), 3));
        assertArrayEquals(new int[] {3, 2, 0}, Arrays.copyOf(GameHarness.<int[]>field(table, "rLevels"), 3));
    }

    @Test
    public void submitSendsHighScoreAndDecksThenTheButtonClosesTheForm() throws Exception {
        Settings.highscore = 321;
        Settings.highestDecks = 4;
        openTable();
        // (200,540) on the table starts the submitScore activity.
        tap(200, 540);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(submitScore.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the form is built from it by hand.
        submitScore form = Robolectric.buildActivity(submitScore.class, intent).setup().get();
        Button button = form.findViewById(R.id.submitButton);
        TextView messages = form.findViewById(R.id.ServerStuff);

        // A click with an empty name only adds a message line and queues no background work.
        button.performClick();
        assertTrue(messages.getText().toString().endsWith("> Please enter your name"));
        assertTrue(backgroundWork.isEmpty());

        // With no server the submit fails and can be sent again.
        ((EditText) form.findViewById(R.id.quoteIsText)).setText("Ann");
        button.performClick();
        finishBackgroundWork();
        // A failed submit appends its lines to the log and resets the button so the form can be
        // sent again.
        assertEquals("> Please enter your name\n> Submitting Form\n> Submit failed, please try again", messages.getText().toString());
        assertEquals("Submit Score", button.getText().toString());

        startServer();
        ((EditText) form.findViewById(R.id.quoteIsText)).setText("Ann");
        button.performClick();
        finishBackgroundWork();
        // A successful submit replaces the log, reporting the high score 321 with the name, and
        // the button becomes Close Form, which finishes the activity.
        assertEquals("> Submitting Form\n> Score 321 saved for Ann\n> High Score Added", messages.getText().toString());
        assertEquals("Close Form", button.getText().toString());
        button.performClick();
        assertTrue(form.isFinishing());

        // Back on the table returns to the menu as its go-back button does.
        game.onBackPressed();
        assertTrue(screen() instanceof MainMenuScreen);
        String[] names = field(openTable(), "rNames");
        // The reopened table fetches again: Ann's 321 tops it, with her highestDecks of 4 as the
        // level.
        assertEquals("Ann", names[0]);
        assertEquals(4, GameHarness.<int[]>field(screen(), "rLevels")[0]);
    }
}
