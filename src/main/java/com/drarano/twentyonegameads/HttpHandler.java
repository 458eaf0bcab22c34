package com.drarano.twentyonegameads;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Fetches pages from the score server.
 */
public class HttpHandler {
    /**
     * Sends a GET to reqUrl and returns the response body, or null when the call fails. The game
     * only makes GETs (method 1) with no params.
     */
    public String makeServiceCall(String reqUrl, int method, String params) {
        // method and params are never read; URL.openStream makes a plain GET.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(reqUrl).openStream(), "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, ends with '\n' whatever the server sent.
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e("HttpHandler", "Request to " + reqUrl + " failed: " + e.getMessage());
            // Callers must handle null, which any failed request gives.
            return null;
        }
    }
}
