/*
 * Stores a single string in a file. Writes go through a temporary file that is then renamed over
 * the target. Reads return only the first line, or an empty string when the file is missing or has
 * zero length. I/O failures are rethrown as unchecked RuntimeException.
 */
package com.squareup.persistent;

import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class SyncedString {
    private final File file;

    SyncedString(File file) {
        this.file = Preconditions.nonNull(file, "file");
    }

    /**
     * Null is written as zero bytes, so because get() treats a zero-length file as empty, a stored
     * null reads back as "" rather than null.
     */
    public void set(String value) {
        this.writeBytes(value == null ? new byte[0] : Strings.getBytes(value));
    }

    // Writes to a temp file next to the target, then renames it over the target.
    private void writeBytes(byte[] bytes) {
        File tempFile = null;

        try {
            // The temp file is created in the target's own directory so the rename stays within
            // one directory. Java's createTempFile rejects a prefix shorter than three characters,
            // so a very short target name makes this call throw.
            tempFile = File.createTempFile(this.file.getName(), "NEW", this.file.getParentFile());
            tempFile.deleteOnExit();
            FileOutputStream stream = new FileOutputStream(tempFile);

            try {
                stream.write(bytes);
                // Forces the file contents to storage before the rename, so the rename never
                // exposes unsynced data. Passing false means file metadata need not be synced.
                stream.getChannel().force(false);
                if(!tempFile.renameTo(this.file)) {
                    throw new RuntimeException(String.format("Failed to rename %s to %s.", new Object[]{tempFile, this.file}));
                }
            } finally {
                stream.close();
            }

        } catch (IOException e) {
            // The message reports whether a temp file existed and whether it was removed, to help
            // diagnose leftover files.
            boolean hadTempFile = tempFile != null;
            boolean deletedTempFile = tempFile != null && tempFile.delete();
            throw new RuntimeException(String.format("Error writing: had tmp? %s removed tmp? %s", Boolean.valueOf(hadTempFile), Boolean.valueOf(deletedTempFile)), e);
        }
    }

    public String get() {
        // Reading through a 128-character buffer, only the first line is returned.
        if(this.file.exists() && this.file.length() != 0L) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), Strings.UTF_8), 128);

                String line;
                try {
                    line = reader.readLine();
                } finally {
                    reader.close();
                }

                return line;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            return "";
        }
    }
}
