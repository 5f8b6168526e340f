/*
 * Collects files for a bug report and can bundle them into one zip. A builder comes from the
 * nested Factory, which fixes the output directory. Each add method writes or references one file
 * and appends an Attachment (file plus display name) to an internal list, create() exposes that
 * list, and zipAttachmentsToFile packs a given list into one archive. Every written file goes
 * through getFile, and I/O failures surface as unchecked RuntimeExceptions.
 */
package com.squareup.bugreport;

import android.app.Application;
import android.os.Environment;

import com.squareup.util.Files;
import com.squareup.util.Logs;
import com.squareup.util.Streams;
import com.squareup.util.Strings;
import com.squareup.util.X2Build;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import okio.ByteString;

import timber.log.Timber;

/**
 * Used to build a list of attachments.
 */
public class AttachmentsBuilder {
  private static final String ATTACHMENTS_FILE = "attachments.zip";

  private final List<Attachment> attachmentsList = new ArrayList<>();
  private final File externalFilesDir;

  private AttachmentsBuilder(File externalFilesDir) {
    this.externalFilesDir = externalFilesDir;
  }

  /**
   * Writes {@code bytes} to a file, using the current name of the attachment
   */
  public AttachmentsBuilder addBytes(String name, ByteString bytes, boolean hasGzipEncoding) {
    File file;
    try {
      file = getFile(name);
      try (
          FileOutputStream fos = new FileOutputStream(file);
          ByteArrayInputStream bis = new ByteArrayInputStream(bytes.toByteArray())
      ) {
        // Gzip-encoded input is inflated on the way to disk, so the stored attachment holds the
        // decoded bytes.
        if (hasGzipEncoding) {
          Streams.gunzip(bis, fos);
        } else {
          Streams.copy(bis, fos);
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // Reached only when the write succeeded; a failure throws before the attachment is recorded.
    attachmentsList.add(new Attachment(file, name));
    return this;
  }

  /**
   * @param filePath The path to a file that contains attachment contents
   */
  public AttachmentsBuilder add(String name, File filePath) {
    // The file is referenced as given, not copied, so it must still exist when the attachments are
    // zipped.
    Attachment attachment = new Attachment(filePath, name);
    attachmentsList.add(attachment);
    return this;
  }

  /**
   * Reads {@code filesToInsertIntoOneFile} into content for a single attachment named
   * {@code attachmentFileName}. If reading fails, the error is written into the attachment instead.
   */
  public AttachmentsBuilder addFilesAsOne(String attachmentFileName, List<File> filesToInsertIntoOneFile) {
    File file;
    try {
      file = getFile(attachmentFileName);
      FileOutputStream fos = new FileOutputStream(file);
      try {
        try {
          for (File f : filesToInsertIntoOneFile) {
            Timber.tag("AttachmentsBuilder").d("Combining file %s of size: %s", f, f.length());
          }
          try (SequenceInputStream is = Files.readFilesAsOne(filesToInsertIntoOneFile)) {
            Streams.copy(is, fos);
          }
          Timber.tag("AttachmentsBuilder").d(
              "Combined Files {%s} into single File {%s} of size %s",
              Strings.join(filesToInsertIntoOneFile.toArray(), "; "), file, file.length());
        } catch (IOException e) {
          // An IOException from reading or copying is recorded in the attachment itself: any bytes
          // already copied stay in front of the message, and the attachment is still added. Errors
          // from creating the output file, or from this write, reach the outer catch instead.
          fos.write(Strings.getBytes(String.format(
              "Failed to read %s.\n%s",
              attachmentFileName,
              Logs.getStackTraceString(e))));
        }
      } finally {
        Streams.closeQuietly(fos);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    attachmentsList.add(new Attachment(file, attachmentFileName));
    return this;
  }

  /**
   * @param text The string content of a file to be attached
   */
  public AttachmentsBuilder add(String name, String text) {
    File file = createTextFile(text, name);
    attachmentsList.add(new Attachment(file, name));
    return this;
  }

  /**
   * Adds a logcat dump to the attachments
   */
  public void addLogcat() {
    attachmentsList.add(createLogcatAttachment());
  }

  /**
   * Returns an unmodifiable view of the added attachments.
   */
  public List<Attachment> create() {
    // The view is backed by the live list, so attachments added after create() still show up in
    // it.
    return Collections.unmodifiableList(attachmentsList);
  }

  /**
   * Zips all of the attachments to a file
   */
  public File zipAttachmentsToFile(List<Attachment> attachments) {
    File f;
    try {
      f = getFile(ATTACHMENTS_FILE);
      try (
          FileOutputStream fos = new FileOutputStream(f);
          ZipOutputStream zos = new ZipOutputStream(fos)
      ) {
        for (Attachment attachment : attachments) {
          Timber.tag("AttachmentsBuilder").d("Zipping attachment %s with size %s", attachment,
              attachment.getFile().length());
          // Each entry uses the attachment's display name rather than its file name; two
          // attachments with the same name make ZipOutputStream reject the second entry, which
          // ends as a RuntimeException.
          ZipEntry entry = new ZipEntry(attachment.getName());
          zos.putNextEntry(entry);
          Files.copyTo(attachment.getFile(), zos);
          zos.closeEntry();
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return f;
  }

  private File getHodorFile(String targetName) {
    File downloadDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    return new File(downloadDir, targetName);
  }

  private File getFile(String targetName) throws IOException {
    // On such devices files go to the public Downloads directory under their exact name,
    // overwriting any earlier file of that name. Elsewhere createTempFile makes a unique file
    // using the name as prefix and no suffix, which requires a name of at least three characters.
    if (X2Build.isSquareDevice()) {
      return getHodorFile(targetName);
    }
    return File.createTempFile(targetName, "", externalFilesDir);
  }

  private File createTextFile(String text, String fileName) {
    Timber.tag("AttachmentsBuilder").d(fileName);
    Timber.tag("AttachmentsBuilder").d(text);

    File file;
    try {
      file = getFile(fileName);
      try (FileOutputStream fos = new FileOutputStream(file)) {
        fos.write(text.getBytes(Strings.UTF_8));
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return file;
  }

  private Attachment createLogcatAttachment() {
    File file;
    try {
      file = getFile("logcat-file.txt");

      // logcat dumps its current buffer (-d) to the file at that path (-f) and exits, and waitFor
      // blocks until it has finished.
      Process process = Runtime.getRuntime().exec("logcat -d -f " + file.getAbsolutePath());
      int exitValue = process.waitFor();
      if (exitValue != 0) {
        // A non-zero exit is not caught by the handler below, so it escapes as this
        // IllegalArgumentException rather than being wrapped.
        throw new IllegalArgumentException("Logcat did not execute properly");
      }
    } catch (IOException | InterruptedException e) {
      throw new RuntimeException(e);
    }

    return new Attachment(file, "logcat_process.txt");
  }

  public static class Factory {
    private final File externalFilesDir;

    /** Inject a Context so we can call {@link android.content.Context#getExternalFilesDir(String)}
     * when the {@link X2Build#isSquareDevice()} condition is false
     */
    @Inject
    Factory(Application application) {
      // Read once per Factory, so every builder it produces shares the same directory.
      this.externalFilesDir = application.getExternalFilesDir(null);
    }

    public AttachmentsBuilder get() {
      // Each call gives a new builder with an empty attachment list.
      return new AttachmentsBuilder(externalFilesDir);
    }
  }
}
