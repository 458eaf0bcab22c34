/*
 * A short sound effect, played at a chosen volume each time.
 */
package com.drarano.framework;

public interface Sound {
    void play(float volume);
}
