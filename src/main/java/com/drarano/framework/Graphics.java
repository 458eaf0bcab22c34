package com.drarano.framework;

import android.graphics.Paint;

/**
 * Draws on the game's frame buffer, in its own coordinates.
 */
public interface Graphics {
    /**
     * RGB565 has no alpha; ARGB4444 keeps transparency at four bits per channel.
     */
    enum ImageFormat {
        ARGB4444, RGB565
    }

    Image newImage(String fileName, ImageFormat format);

    void drawImage(Image image, int x, int y);

    void drawARGB(int a, int r, int g, int b);

    void drawRect(int x, int y, int width, int height, int color);

    /**
     * y is the text's baseline, not its top.
     */
    void drawString(String text, int x, int y, Paint paint);
}
