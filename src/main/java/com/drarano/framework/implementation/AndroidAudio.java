/*
 * Loads assets into Android's two players: each music file gets its own MediaPlayer through
 * AndroidMusic, while every sound shares one SoundPool of up to 20 streams through AndroidSound. A
 * file that can't be opened throws an unchecked exception naming it.
 */
package com.drarano.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drarano.framework.Audio;
import com.drarano.framework.Music;
import com.drarano.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

    public AndroidAudio(Activity activity) {
        // The device's volume keys then adjust the music stream, the same stream the SoundPool
        // plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
    }

    @Override
    public Music createMusic(String fileName) {
        // The descriptor is closed on leaving the block, after AndroidMusic has passed it to its
        // player and prepared it.
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            return new AndroidMusic(afd);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound createSound(String fileName) {
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            // load returns the sample's id in the shared pool, which AndroidSound keeps in order
            // to play it.
            return new AndroidSound(soundPool, soundPool.load(afd, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
