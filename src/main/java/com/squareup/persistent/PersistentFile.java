/*
 * Keeps a value of type T in one file with an in-memory cache. Subclasses supply only the read and
 * write codecs. The synchronous methods do file I/O on the calling thread. set and get move that
 * I/O onto the file-thread executor and deliver results through AsyncCallback. A callback is
 * posted to the main-thread executor only when the original call came from the main thread. The
 * cached value field is shared by callers and the file thread: set updates it before writing,
 * failures clear it, and loads defer to any value set during the load.
 */
package com.squareup.persistent;

import android.os.Looper;

import com.squareup.util.Files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import timber.log.Timber;

abstract class PersistentFile<T> implements Persistent<T> {
    protected final File file;
    /**
     * Null means not loaded yet, so a stored null or a missing file is never cached and is re-read
     * on each access.
     */
    protected T value;
    private final Executor fileThreadExecutor;
    private final Executor mainThreadExecutor;

    private static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    private void runOnFileThread(Runnable load) {
        this.fileThreadExecutor.execute(load);
    }

    /**
     * The parent directory is created here, at construction, so later writes can open the file
     * without checking for it.
     */
    protected PersistentFile(File file, Executor fileThreadExecutor, Executor mainThreadExecutor) {
        this.file = file;
        this.fileThreadExecutor = fileThreadExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        File parentDir = file.getParentFile();
        if(parentDir != null) {
            Files.mkdirsSafe(parentDir);
        }
    }

    public void setSynchronous(T value) {
        this.setSynchronous(value, true);
    }

    /**
     * The cache is updated only after write succeeds. With forceFdatasync, the data is flushed and
     * the file descriptor is synced to storage first, so the cached value never runs ahead of what
     * is on disk.
     */
    public void setSynchronous(T value, boolean forceFdatasync) {
        try {
            FileOutputStream stream = new FileOutputStream(this.file);

            try {
                this.write(value, stream);
                if(forceFdatasync) {
                    stream.flush();
                    stream.getFD().sync();
                }

                this.value = value;
            } finally {
                stream.close();
            }

        } catch (IOException e) {
            // The failing value is included in the exception message, which relies on T's
            // toString.
            throw new RuntimeException("Problem writing value to PersistentFile: " + value, e);
        }
    }

    /**
     * On a cache miss the file is read on the calling thread. If the file is missing, the result
     * is null and nothing is cached.
     */
    public final T getSynchronous() {
        T cached = this.value;
        if(cached != null) {
            return cached;
        } else {
            try {
                this.value = this.loadFromFile();
                return this.value;
            } catch (IOException e) {
                throw new RuntimeException("Problem reading PersistentFile", e);
            }
        }
    }

    /**
     * A missing file yields null rather than an error. A 128-byte buffer sits in front of the
     * subclass read.
     */
    private T loadFromFile() throws IOException {
        if(!this.file.exists()) {
            return null;
        } else {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(this.file), 128);

            T result;
            try {
                result = this.read(in);
            } finally {
                in.close();
            }

            return result;
        }
    }

    /**
     * The cache is set immediately, so a get() that follows sees the new value before the write
     * finishes. Whether the caller was on the main thread must be captured here, because the
     * lambda runs on the file thread. If the write fails, the cache is cleared and the file
     * deleted, so later reads find no value instead of stale or partial data.
     */
    public void set(final T value, final AsyncCallback<T> callback) {
        this.value = value;
        final boolean isOnMainThread = isOnMainThread();
        this.runOnFileThread(() -> {
            try {
                setSynchronous(value);
                callBackWithSuccess(callback, isOnMainThread, value);
            } catch (Throwable throwable) {
                PersistentFile.this.value = null;
                if (file.exists() && !file.delete()) {
                    Timber.tag("PersistentFile").d("Failed to delete %s.", file);
                }

                callBackWithError(callback, isOnMainThread,
                    new RuntimeException("Unable to write " + value + " to " + file, throwable));
            }
        });
    }

    /**
     * A cache hit calls back at once, on the caller's own thread, because false is passed for the
     * main-thread flag.
     */
    public void get(final AsyncCallback<T> callback) {
        T cached = this.value;
        if (cached != null) {
            callBackWithSuccess(callback, false, cached);
        } else {
            final boolean isOnMainThread = isOnMainThread();
            runOnFileThread(() -> {
                try {
                    T result = loadFromFile();
                    // If set() ran while the file was loading, its value is kept and the file
                    // result is discarded. Either way, the callback receives whatever the field
                    // holds afterward.
                    if (PersistentFile.this.value == null) {
                        PersistentFile.this.value = result;
                    } else {
                        Timber.tag("PersistentFile").d("Somebody set a value before our loadFromFile returned. Use their value instead of the one from the file (%s).", file);
                    }
                    callBackWithSuccess(callback, isOnMainThread, PersistentFile.this.value);
                } catch (IOException e) {
                    callBackWithError(callback, isOnMainThread, new RuntimeException("Unable to read value", e));
                } catch (Exception e2) {
                    callBackWithError(callback, isOnMainThread, e2);
                }
            });
        }
    }

    /**
     * A null callback is ignored. Otherwise the callback runs inline on the current thread unless
     * the original caller was on the main thread, in which case it is posted to the main-thread
     * executor.
     */
    private void callBackWithSuccess(final AsyncCallback<T> callback, boolean isOnMainThread, final T value) {
        if (callback != null) {
            if (isOnMainThread) {
                mainThreadExecutor.execute(() -> callback.onSuccess(value));
            } else {
                callback.onSuccess(value);
            }
        }
    }

    private void callBackWithError(final AsyncCallback<?> callback, boolean isOnMainThread, final Throwable error) {
        if (callback != null) {
            if (isOnMainThread) {
                mainThreadExecutor.execute(() -> callback.onError(error));
            } else {
                callback.onError(error);
            }
        }
    }

    protected abstract T read(InputStream in) throws IOException;

    protected abstract void write(T value, OutputStream out) throws IOException;
}
