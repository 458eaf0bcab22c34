/*
 * Plays one sample, already loaded into the shared SoundPool, by its id.
 */
package com.drarano.framework.implementation;

import android.media.SoundPool;

import com.drarano.framework.Sound;

public class AndroidSound implements Sound {
    private final SoundPool soundPool;
    private final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Equal left and right volume, priority 0, no loop, and normal rate 1.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
