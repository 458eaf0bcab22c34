package com.drarano.twentyonegameads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarano.framework.Screen;
import com.drarano.framework.implementation.AndroidMusic;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts SampleGame in Robolectric as its host does, steps the render loop by hand (the surface
 * never comes) and touches its view at frame-buffer coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    ActivityController<SampleGame> controller;
    SampleGame game;

    @Before
    public void startGame() throws Exception {
        // Every media source reports 2000 ms and no preparation delay, so the theme can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Clears every public static on Assets, so no image or sound carries over from an earlier
        // test.
        for (Field f : Assets.class.getFields()) {
            f.set(null, null);
        }
        start();
    }

    /** Builds and resumes the activity, then steps past the splash and loading screens. */
    void start() {
        // setup runs create, start and resume; the render thread starts but never gets a surface.
        controller = Robolectric.buildActivity(SampleGame.class).setup();
        game = controller.get();
        frame();
        frame();
    }

    @After
    public void endGame() {
        // pause joins the render thread before the activity is torn down.
        controller.pause().stop().destroy();
    }

    /** One turn of the render loop. */
    void frame() {
        game.getCurrentScreen().update(0);
        game.getCurrentScreen().paint(0);
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    boolean themePlaying() {
        return ((AndroidMusic) Assets.theme).mediaPlayer.isPlaying();
    }

    void touch(int action, int x, int y) {
        // The render view is the content view's only child.
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Aims at the centre of the pixel. On a 960-wide view x 10 gives 21, and 21 * 480 / 960 =
        // 10.5, which AndroidInput truncates back to 10.
        float viewX = (x + 0.5f) * view.getWidth() / 480;
        float viewY = (y + 0.5f) * view.getHeight() / 800;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, viewX, viewY, 0));
    }

    /** Press and release at one point, then one frame. */
    void tap(int x, int y) {
        drag(x, y, x, y);
    }

    /** Press, move and release, then one frame. */
    void drag(int fromX, int fromY, int toX, int toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A move even for a tap, so screens always see down, drag, up.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        frame();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // Looks only in the owner's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
