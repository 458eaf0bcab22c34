package com.drarano.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the render loop on its own thread while the activity is resumed: each frame updates and
 * paints the current screen, then draws the frame buffer scaled to the view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    /**
     * volatile, so the render thread sees pause's false and leaves the loop.
     */
    private volatile boolean running;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    /**
     * Starts a new thread each time, so the previous one must already have been joined by pause.
     */
    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Until the surface exists there is nothing to draw on: wait for it.
            Surface surface = holder.getSurface();
            if (surface == null || !surface.isValid()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop, as pause would.
                    return;
                }
                continue;
            }
            // Nanoseconds to hundredths of a second: 16 ms is 16,000,000 ns, which gives 1.6.
            float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
            startTime = System.nanoTime();
            // The screen is fetched again for paint because update may have set a new one.
            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().paint(deltaTime);

            Canvas canvas = holder.lockCanvas();
            // The clip bounds are the whole view, so the buffer is stretched to fill it whatever
            // its aspect ratio.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        try {
            // Waits for the frame in progress, so nothing draws after the activity has paused.
            renderThread.join();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
