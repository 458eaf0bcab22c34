package com.drarano.framework;

import java.util.List;

/**
 * Touches on the game's view, in frame-buffer coordinates.
 */
public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        /**
         * One of the three constants above.
         */
        public int type;
        /**
         * Already scaled from view pixels to frame-buffer pixels.
         */
        public int x, y;
    }

    /** The touches since the last call. */
    List<TouchEvent> getTouchEvents();
}
