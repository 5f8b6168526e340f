/*
 * Opens the file-backed queue of stored offline payments and recovers when an existing file cannot
 * be opened. A failure on a file that did not exist before the attempt is fatal at once. A failure
 * on an existing file makes open record up to 16 KB of the file and a header sample as
 * breadcrumbs, delete the file and try once more on a fresh one. If that retry also fails, open
 * throws IllegalStateException. openQueueThrowing and readFileData are protected and can be
 * overridden to change how the queue is built or the file is read.
 */
package com.squareup.queue;

import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.QueueFactory;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Base64;
import com.squareup.util.Files;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class StoreAndForwardQueueFactory implements QueueFactory<StoredPaymentsQueue> {
  /**
   * Upper bound on bytes read from a corrupt file for logging, so a large file is not copied whole
   * into a breadcrumb.
   */
  private static final int MAX_LENGTH = 16_384; // 16 KB
  /**
   * Number of leading bytes shown separately as the header sample.
   */
  private static final int QUEUE_FILE_HEADER_LENGTH = 16;

  protected final ThreadEnforcer fileThreadEnforcer;
  protected final StoreAndForwardPaymentTaskConverter converter;

  public StoreAndForwardQueueFactory(@FileThread ThreadEnforcer fileThreadEnforcer,
      StoreAndForwardPaymentTaskConverter storeAndForwardPaymentTaskConverter) {
    this.fileThreadEnforcer = fileThreadEnforcer;
    this.converter = storeAndForwardPaymentTaskConverter;
  }

  @Override public StoredPaymentsQueue open(File file) {
    // Captured before the attempt; it decides whether a failure means a corrupt existing file or a
    // file that could not be created.
    boolean fileAlreadyExists = file.exists();

    try {
      return openQueueThrowing(file);
    } catch (IOException e) {
      if (!fileAlreadyExists) {
        // No delete or retry for a file that was not there before the attempt.
        throw new IllegalStateException("Could not create queue file " + file.getName(), e);
      }

      // The existing file is treated as corrupt: log its contents, then delete it.
      deleteQueueFileAndLogContent(file);

      try {
        // The warning with the original cause is sent only after the retry succeeds; if the retry
        // fails, the original exception e is wrapped, not ee.
        StoredPaymentsQueue storedPaymentsQueue = openQueueThrowing(file);
        RemoteLog.w(e);
        return storedPaymentsQueue;
      } catch (IOException ee) {
        // We weren't able to create the queue again.
        Breadcrumb.drop("CORRUPT_QUEUE - Failed after deleted queue file: " + file.getName());
        throw new IllegalStateException(e);
      }
    }
  }

  private void deleteQueueFileAndLogContent(File file) {
    // Null when the file is missing or unreadable, and then no contents breadcrumb is dropped.
    byte[] fileContents = readQueueFileData(file, MAX_LENGTH);
    if (fileContents != null) {
      Breadcrumb.drop("CORRUPT_QUEUE - Queue file contents: " + Base64.encodeToString(fileContents, 2));
    }

    // The delete result is only logged; open retries even when deletion failed.
    boolean deleted = file.delete();
    String message = deleted ? "Deleted" : "Unable to delete";
    Breadcrumb.drop("CORRUPT_QUEUE - " + message + " corrupt queue file " + file.getAbsolutePath());

    RemoteLog.w(new RuntimeException("Deleted corrupt store and forward queue."));
  }

  private byte[] readQueueFileData(File file, int maxLength) {
    String filePath = file.getAbsolutePath();
    // Taken before the exists check; a missing file reports length 0.
    long fileLength = file.length();
    byte[] contents = null;

    try {
      if (file.exists()) {
        // The header sample is min(16, contents.length) bytes, so a 10-byte file shows all 10
        // bytes and a 100-byte file shows 16.
        contents = readFileData(file, maxLength);
        Breadcrumb.drop("CORRUPT_QUEUE - Unable to open queue, file="
            + filePath + ", length=" + fileLength + ", header="
            + Base64.encodeToString(contents, 0,
                Math.min(QUEUE_FILE_HEADER_LENGTH, contents.length), 2));
      } else {
        Breadcrumb.drop("CORRUPT_QUEUE - Queue file does not exist, file=" + filePath);
      }
    } catch (IOException e) {
      // Read errors are swallowed here, so contents stays null and deletion still goes ahead.
      Breadcrumb.drop("CORRUPT_QUEUE - Unable to open queue, file="
          + filePath + ", length=" + fileLength + ", file unreadable");
    }

    return contents;
  }

  protected StoredPaymentsQueue openQueueThrowing(File file) throws IOException {
    ReadableFileObjectQueue<StoredPayment> queue =
        new ReadableFileObjectQueue<StoredPayment>(file, converter);

    // Wraps the tape queue with the file-thread enforcer, which every queue from this factory
    // shares.
    return new TapeBackedStoredPaymentsQueue(queue, fileThreadEnforcer);
  }

  protected byte[] readFileData(File file, int maxLength) throws IOException {
    return Files.readPartially(file, maxLength);
  }

  /** Enough bytes to build an {@link StoredPayment}. */
  public static class EnqueuedPaymentBytes implements Serializable {
    /**
     * These entries are written with Java serialization, so changing this value makes entries
     * already on disk fail to read.
     */
    private static final long serialVersionUID = 1L;

    @Deprecated public final byte[] captureBytes;
    public final byte[] completeBillBytes;
    @Deprecated public final byte[] paymentBytes;
    public final byte[] paymentV2Bytes;
    public final byte[] storeAndForwardBillBytes;
    public final boolean paymentCompleted;

    public EnqueuedPaymentBytes(byte[] captureBytes, byte[] completeBillBytes, byte[] paymentBytes,
            byte[] paymentV2Bytes, byte[] storeAndForwardBillBytes, boolean paymentCompleted) {
      this.captureBytes = captureBytes;
      this.completeBillBytes = completeBillBytes;
      this.paymentBytes = paymentBytes;
      this.paymentV2Bytes = paymentV2Bytes;
      this.storeAndForwardBillBytes = storeAndForwardBillBytes;
      this.paymentCompleted = paymentCompleted;
    }
  }
}
