/*
 * Opens named files in the app's private storage for reading or writing, and passes any
 * IOException, such as a file missing on read, to the caller.
 */
package com.drarano.framework.implementation;

import android.content.Context;

import com.drarano.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files live in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
    private final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        return context.openFileInput(file);
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        // MODE_PRIVATE replaces any existing content rather than appending to it.
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }
}
