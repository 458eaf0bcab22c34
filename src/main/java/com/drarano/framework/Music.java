/*
 * Controls one piece of background music: playback, looping and volume.
 */
package com.drarano.framework;

public interface Music {
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
