/*
 * Keeps each frame's end time as a running total, so update finds the current frame by wrapping
 * the elapsed time into one cycle and scanning for the first end time above it. Both methods lock
 * the object, so adding frames and updating never interleave.
 */
package com.drarano.twentyonegameads;

import com.drarano.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown in turn, each for its own duration, starting over after the last.
 */
public class Animation {
    private final ArrayList<Image> frames = new ArrayList<>();
    private final ArrayList<Long> frameEndTimes = new ArrayList<>();
    private long animTime;
    private long totalDuration;
    private int currentFrame;

    public synchronized void addFrame(Image image, long duration) {
        totalDuration += duration;
        frames.add(image);
        frameEndTimes.add(totalDuration);
    }

    public synchronized void update(long elapsedTime) {
        if (frames.size() > 1) {
            // With frames of 100 and 50, the end times are 100 and 150: an elapsed 170 wraps to
            // 20, giving frame 0, and 120 gives frame 1. The wrapped time stays below the last end
            // time, so the scan stops.
            animTime = (animTime + elapsedTime) % totalDuration;
            currentFrame = 0;
            while (animTime >= frameEndTimes.get(currentFrame)) {
                currentFrame++;
            }
        }
    }
}
