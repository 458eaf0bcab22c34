package com.drarano.framework;

/**
 * Loads music and sounds from the app's assets.
 */
public interface Audio {
    /**
     * The Android implementation throws a RuntimeException when the asset can't be opened.
     */
    Music createMusic(String fileName);

    Sound createSound(String fileName);
}
