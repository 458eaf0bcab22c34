/*
 * Plays one asset through its own MediaPlayer, prepared once on construction. play, pause and stop
 * check the player's state first, so repeated or out-of-order calls do nothing instead of reaching
 * the player in a state it rejects.
 */
package com.drarano.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.drarano.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    /**
     * Public so callers can query the player directly, as the tests do with isPlaying.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** A stopped player must be prepared again before it can start. */
    private boolean prepared;

    public AndroidMusic(AssetFileDescriptor afd) throws IOException {
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public void play() {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            // After a stop, prepare runs again here before start; a prepare failure becomes an
            // unchecked exception.
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        // Only a prepared player is stopped, and clearing the flag makes the next play prepare it
        // again; a second stop does nothing.
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        // The same volume goes to the left and right channels.
        mediaPlayer.setVolume(volume, volume);
    }
}
