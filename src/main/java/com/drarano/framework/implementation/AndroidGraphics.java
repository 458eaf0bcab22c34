/*
 * Draws on the frame buffer through one Canvas made over it, so every draw call here changes the
 * bitmap the render view later shows. Images are decoded from assets into AndroidImage wrappers in
 * the requested pixel format, and drawImage unwraps them again, so it accepts only images made by
 * newImage. drawRect reuses one Paint.
 */
package com.drarano.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drarano.framework.Graphics;
import com.drarano.framework.Image;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    private final Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB565 keeps no alpha; the other format, ARGB4444, keeps 4 bits of alpha for images with
        // transparency.
        options.inPreferredConfig = format == ImageFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null rather than throwing when the data isn't an image, so this
            // check turns that case into the same failure as an unreadable file.
            if (bitmap == null) {
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            }
            return new AndroidImage(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // A null paint draws the bitmap as it is; the cast fails for any Image that newImage
        // didn't make.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Canvas takes right and bottom edges, so width and height become end pixels: x=10 with
        // width=5 gives a right edge of 14.
        canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        // The caller's Paint sets font, size and colour, and y is the text's baseline.
        canvas.drawText(text, x, y, paint);
    }

    static class AndroidImage implements Image {
        final Bitmap bitmap;

        AndroidImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
