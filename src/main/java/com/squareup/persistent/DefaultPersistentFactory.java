/*
 * Creates file-backed Persistent values in three encodings: Gson JSON, a single line of UTF-8
 * text, and raw bytes. Each factory method returns an anonymous PersistentFile that supplies only
 * the read and write codec. Caching, threading and callbacks are left to PersistentFile, which
 * receives the shared file-thread and main-thread executors held here.
 */
package com.squareup.persistent;

import com.google.gson.Gson;
import com.squareup.gson.WireGson;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Strings;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class DefaultPersistentFactory implements PersistentFactory {
    /**
     * 16384 bytes is 16 KB.
     */
    private static final int CHUNK_SIZE_16KB = 16384;
    /**
     * Written in place of a null byte array, so a null value still produces a file write.
     */
    private static final byte[] EMPTY_STRING_BYTES = Strings.getBytes("");
    private final Gson gson;
    private final Executor fileThreadExecutor;
    private final Executor mainThreadExecutor;

    @Inject
    public DefaultPersistentFactory(@WireGson Gson gson, @FileThread Executor fileThreadExecutor, MainThread mainThread) {
        this.gson = gson;
        this.fileThreadExecutor = fileThreadExecutor;
        // MainThread is stored as a plain Executor. PersistentFile uses it to post callbacks back
        // to the main thread.
        this.mainThreadExecutor = mainThread;
    }

    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * Gson decodes the stream as UTF-8 into the given Type, which can be generic, such as a
     * parameterized list type.
     */
    public <T> Persistent<T> getJsonFile(File file, final Type type) {
        return new PersistentFile<T>(file, this.fileThreadExecutor, this.mainThreadExecutor) {
            protected T read(InputStream in) throws IOException {
                InputStreamReader reader = new InputStreamReader(in, Strings.UTF_8);
                return DefaultPersistentFactory.this.gson.fromJson((Reader)reader, type);
            }

            protected void write(T value, OutputStream out) throws IOException {
                // The whole JSON string is built in memory before it is written.
                out.write(Strings.getBytes(DefaultPersistentFactory.this.gson.toJson(value)));
            }
        };
    }

    public Persistent<String> getStringFile(File file) {
        return new PersistentFile<String>(file, this.fileThreadExecutor, this.mainThreadExecutor) {
            protected String read(InputStream in) throws IOException {
                // Only the first line is returned, so a value stored with a newline reads back
                // truncated at the first line break.
                return (new BufferedReader(new InputStreamReader(in, Strings.UTF_8))).readLine();
            }

            protected void write(String value, OutputStream out) throws IOException {
                // A null value is written as the empty string instead of failing.
                out.write(Strings.getBytes(value == null?"":value));
            }
        };
    }

    public Persistent<byte[]> getByteFile(File file) {
        return new PersistentFile<byte[]>(file, this.fileThreadExecutor, this.mainThreadExecutor) {
            // Reads in chunks of up to 16384 bytes until read() returns -1. For example, a
            // 40000-byte file takes at least three reads (16384 + 16384 + 7232 if each read is
            // full) before end of stream. Each chunk copies only the n bytes actually read.
            protected byte[] read(InputStream in) throws IOException {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] chunk = new byte[16384];

                while(true) {
                    int n = in.read(chunk, 0, 16384);
                    if(n == -1) {
                        return output.toByteArray();
                    }

                    output.write(chunk, 0, n);
                }
            }

            protected void write(byte[] value, OutputStream out) throws IOException {
                out.write(value == null?DefaultPersistentFactory.EMPTY_STRING_BYTES:value);
            }
        };
    }
}
