/*
 * Activity form that sends the saved high score to the online table. onCreate shows
 * Settings.highscore and a three-line message log. submitData checks that a name was typed, then
 * starts a SendScore task. SendScore builds a query-string URL carrying the name, score and deck
 * count, writes the encoded name as the request body, and reports the server's first reply line
 * through addMessage. Once a reply arrives, the button becomes a close button and the next press
 * finishes the activity.
 */
package com.drarano.twentyonegameads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class submitScore extends Activity {
    public String fullURL = "";
    /**
     * There are four slots, but addMessage only shifts through the first three, so messageQ[3] is
     * never shown.
     */
    public String[] messageQ = new String[4];
    public String s_attIs;
    public String s_nameIs;
    public String s_attLIs;
    public String s_authorIs;
    public boolean submitFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_score);
        addMessage("Server Response shows here");
        TextView tv = findViewById(R.id.quoteTitle);
        tv.setText("High Score: " + Settings.highscore + "\nEnter your name to submit to the worldwide high score table");
        // The queue is blanked after the first addMessage call, so the log ends up showing two
        // empty lines and then "Messages appear here".
        for (int x = 0; x < 4; x++) {
            this.messageQ[x] = "";
        }
        addMessage("Messages appear here");
    }

    /**
     * Drops the oldest line and appends the new one. Starting from blanks, after adding A, B, C
     * and D the view reads B, C, D.
     */
    public void addMessage(String message) {
        this.messageQ[0] = this.messageQ[1];
        this.messageQ[1] = this.messageQ[2];
        this.messageQ[2] = message;
        TextView tv = findViewById(R.id.ServerStuff);
        tv.setText("> " + this.messageQ[0] + "\n> " + this.messageQ[1] + "\n> " + this.messageQ[2]);
    }

    public void submitData(View view) {
        Log.e("Sending to server: ", "> ");
        if (!this.submitFinished) {
            String warning = validateForm();
            if (warning.length() != 0) {
                addMessage(warning);
                return;
            }
            // Every valid press starts another SendScore until one gets a reply, because
            // submitFinished is only set in onPostExecute.
            new SendScore().execute();
            addMessage("Submitting Form");
            return;
        }
        finish();
    }

    public String validateForm() {
        EditText editText = findViewById(R.id.quoteIsText);
        return editText.getText().toString().length() == 0 ? "Please enter your name" : "";
    }

    private class SendScore extends AsyncTask<Object, Object, String> {
        private ProgressDialog pDialog;
        HttpHandler sh = new HttpHandler();
        /**
         * The link is built in the field initializer, so readForm runs on the UI thread when
         * SendScore is constructed, before execute moves work to the background. It also clears
         * the name box.
         */
        String link = readForm();

        SendScore() {
        }

        public String readForm() {
            EditText editText = submitScore.this.findViewById(R.id.quoteIsText);
            submitScore.this.s_nameIs = editText.getText().toString();
            editText.setText("");
            // The name is percent-encoded before it goes into the query string.
            submitScore.this.s_nameIs = Uri.encode(submitScore.this.s_nameIs);
            submitScore.this.s_attLIs = "";
            submitScore.this.s_authorIs = "anon";
            submitScore.this.fullURL = MainMenuScreen.scoreServer + "/highscores/insertscores.php?submittingAndroid=1&gameId=5&nameIs=" + submitScore.this.s_nameIs + "&scoreIs=" + Settings.highscore + "&levelIs=" + Settings.highestDecks;
            return submitScore.this.fullURL;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                String data = URLEncoder.encode("s_quoteIs", "UTF-8") + "=" + URLEncoder.encode(submitScore.this.s_nameIs, "UTF-8");
                URL urlq = new URL(this.link);
                URLConnection conn = urlq.openConnection();
                // Enabling output makes the connection send a request body; for an HTTP URL this
                // turns the request into a POST.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();
                wr.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                // Only the first line of the response is kept.
                String line = reader.readLine();
                if (line != null) {
                    sb.append(line);
                }
                reader.close();
                return sb.toString();
            } catch (Exception e) {
                // Any failure yields null, which onPostExecute reports as a failed submit.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("Response: ", "> " + result);
            if (result == null) {
                submitScore.this.addMessage("Submit failed, please try again");
                return;
            }
            // Any non-null reply, whatever its text, counts as success and is shown before "High
            // Score Added".
            submitScore.this.addMessage(result);
            submitScore.this.addMessage("High Score Added");
            Button button = submitScore.this.findViewById(R.id.submitButton);
            button.setText("Close Form");
            // Set once the server has answered, so a second press closes instead of resending.
            submitScore.this.submitFinished = true;
        }
    }
}
