package com.drarano.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes files in the app's own storage.
 */
public interface FileIO {
    InputStream readFile(String file) throws IOException;

    /**
     * The Android implementation replaces any existing file of that name rather than appending.
     */
    OutputStream writeFile(String file) throws IOException;
}
