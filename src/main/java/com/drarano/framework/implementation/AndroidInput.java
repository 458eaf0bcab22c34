/*
 * Receives touches on the game's view, turns down, move and up into TouchEvents scaled to
 * frame-buffer coordinates, and queues them. getTouchEvents hands over and empties the queue, and
 * both sides lock the same list.
 */
package com.drarano.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.drarano.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the view's touches into TouchEvents in frame-buffer coordinates.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    private final List<TouchEvent> buffer = new ArrayList<>();
    private final int width;
    private final int height;

    public AndroidInput(View view, int width, int height) {
        this.width = width;
        this.height = height;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        // getActionMasked drops the pointer index, so only these three actions are kept; any
        // other, such as a second finger going down, is consumed and dropped.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
                touch.type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        // Scales view pixels to the frame buffer: on a 1080-wide view, x=540 maps to 540*480/1080
        // = 240.
        touch.x = (int) (event.getX() * width / v.getWidth());
        touch.y = (int) (event.getY() * height / v.getHeight());
        synchronized (buffer) {
            buffer.add(touch);
        }
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (buffer) {
            // Copying and clearing under the lock hands each event to exactly one caller, and
            // events added afterwards wait for the next call.
            List<TouchEvent> events = new ArrayList<>(buffer);
            buffer.clear();
            return events;
        }
    }
}
