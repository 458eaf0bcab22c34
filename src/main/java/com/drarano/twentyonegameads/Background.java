/*
 * Holds the fixed position, set once at construction, where the backdrop is drawn.
 */
package com.drarano.twentyonegameads;

/**
 * Where the game's backdrop is drawn.
 */
public class Background {
    private final int bgX;
    private final int bgY;

    public Background(int x, int y) {
        bgX = x;
        bgY = y;
    }

    public int getBgX() {
        return bgX;
    }

    public int getBgY() {
        return bgY;
    }
}
