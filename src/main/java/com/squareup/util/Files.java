package com.squareup.util;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import timber.log.Timber;

/** File helpers: making folders, deleting quietly, reading, copying and sharing files. */
public final class Files {
  /** The content provider authority is the package name with this suffix. */
  static final String FILE_PROVIDER_SUFFIX = ".fileprovider";
  private static final String[] SIZE_UNITS = { "B", "KB", "MB", "GB", "TB" };

  private Files() {
  }

  /**
   * Makes {@code dir} and its parents. Safe: a folder that can't be made is logged, not thrown;
   * the write into it fails later. True when the folder exists afterwards.
   */
  public static boolean mkdirsSafe(File dir) {
    if (dir.isDirectory() || dir.mkdirs() || dir.isDirectory()) return true;
    Timber.tag("Files").w("Unable to create directory %s", dir);
    return false;
  }

  /** Deletes {@code file} on {@code executor}, logging rather than failing. Null does nothing. */
  public static void deleteSilently(File file, Executor executor) {
    if (file == null) return;
    executor.execute(() -> {
      if (file.exists() && !file.delete()) {
        Timber.tag("Files").d("Failed to delete %s", file);
      }
    });
  }

  /** A content URI for {@code file}, served by the app's file provider to other apps. */
  public static Uri getUriForFile(File file, Context context) {
    return FileProvider.getUriForFile(context,
        context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
  }

  /** A size for people to read, in steps of 1024: "512 B", "1.5 KB", "10 MB". */
  public static String readableFileSizeFromBytes(int bytes) {
    if (bytes < 1024) return bytes + " B";
    double size = bytes;
    int unit = 0;
    while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
      size /= 1024;
      unit++;
    }
    String number = String.format(Locale.US, "%.1f", size);
    if (number.endsWith(".0")) number = number.substring(0, number.length() - 2);
    return number + " " + SIZE_UNITS[unit];
  }

  /** {@code name} with every character that file systems refuse replaced by '_'. */
  public static String getSafeFilename(String name) {
    return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
  }

  /** Up to {@code maxLength} bytes from the start of {@code file}. */
  public static byte[] readPartially(File file, int maxLength) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int remaining = maxLength;
      int read;
      while (remaining > 0 && (read = in.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
        out.write(buffer, 0, read);
        remaining -= read;
      }
      return out.toByteArray();
    }
  }

  /** One stream reading the files one after the other; closing it closes them all. */
  public static SequenceInputStream readFilesAsOne(List<File> files) throws IOException {
    List<InputStream> streams = new ArrayList<>();
    try {
      for (File file : files) {
        streams.add(new FileInputStream(file));
      }
    } catch (IOException e) {
      for (InputStream stream : streams) {
        stream.close();
      }
      throw e;
    }
    return new SequenceInputStream(Collections.enumeration(streams));
  }

  /** Writes the bytes of {@code file} to {@code out}, leaving {@code out} open. */
  public static void copyTo(File file, OutputStream out) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
