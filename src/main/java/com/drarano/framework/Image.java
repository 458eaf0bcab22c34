package com.drarano.framework;

/**
 * An image loaded by Graphics.newImage, ready to draw.
 */
public interface Image {
}
