/*
 * Holds one Gson-serialized value in a file through SyncedString, with an in-memory cache. Both
 * methods synchronize on this object, so the file write and the cache update happen as one step.
 * The first get() reads and parses the file, and later calls return the cached value.
 */
package com.squareup.persistent;

import com.google.gson.Gson;

import java.io.File;

public class RealAtomicSyncedValue<T> implements AtomicSyncedValue<T> {
    private final Gson gson;
    private final SyncedString syncedString;
    private final Class<T> type;
    private T value;
    /**
     * A separate flag is needed because the cached value may legitimately be null. A null value
     * alone could not tell "loaded null" apart from "not loaded".
     */
    private boolean hotCache;

    public RealAtomicSyncedValue(File file, Gson gson, Class<T> type) {
        this.syncedString = new SyncedString(file);
        this.gson = gson;
        this.type = type;
    }

    /**
     * The file is written first. If that throws, the cache and the flag stay unchanged.
     */
    public final synchronized void set(T value) {
        this.syncedString.set(this.gson.toJson(value));
        this.value = value;
        this.hotCache = true;
    }

    public final synchronized T get() {
        if(this.hotCache) {
            return this.value;
        } else {
            // Parses the string read from the file into the Class given at construction.
            this.value = this.gson.fromJson(this.syncedString.get(), this.type);
            this.hotCache = true;
            return this.value;
        }
    }
}
