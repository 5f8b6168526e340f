/*
 * Converts between queued RetrofitTask objects and LocalPaymentEntry rows for a SQLite-backed
 * queue, using a Tape FileObjectQueue converter for the byte form. toStoreEntry serializes a task
 * into a byte array and pairs it with an id and timestamp read from LocalPaymentRetrofitTask,
 * while toQueueEntry and toQueueEntries deserialize stored bytes back into tasks. Conversion
 * failures are rethrown as RuntimeException with a message naming the task or entry.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.queue.LocalPaymentRetrofitTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.FileObjectQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalPaymentConverter
    implements SqliteQueueConverter<LocalPaymentEntry, RetrofitTask> {

  private final FileObjectQueue.Converter<RetrofitTask> converter;

  public LocalPaymentConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
    this.converter = converter;
  }

  // Encapsulates the detail of converting each RetrofitTask to a LocalPaymentEntry. Builds a local
  // payment entry from the given task including converting the given task to a byte array
  @Override public LocalPaymentEntry toStoreEntry(RetrofitTask task) {
    // Declared outside the try so the failure message can say whether serialization had produced
    // bytes before the error.
    byte[] bytes = null;
    String id = idOf(task);
    long time = timeOf(task);

    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      converter.toStream(task, byteArrayOutputStream);
      bytes = byteArrayOutputStream.toByteArray();
      return LocalPaymentEntry.newLocalPaymentEntry(id, time, bytes);
    } catch (IOException e) {
      throw new RuntimeException(taskMessage(task, bytes, "Unable to convert task to stream"), e);
    } catch (NullPointerException e) {
      throw new RuntimeException(taskMessage(task, bytes, "Unable to convert task to entry"), e);
    }
  }

  @Override public RetrofitTask toQueueEntry(LocalPaymentEntry paymentEntry) {
    try {
      return converter.from(paymentEntry.data());
    } catch (IOException e) {
      throw new RuntimeException(paymentEntry.logAs("Unable to convert entry to task"), e);
    }
  }

  @Override public List<RetrofitTask> toQueueEntries(List<? extends LocalPaymentEntry> storeEntries) {
    List<RetrofitTask> result = new ArrayList<>();
    for (LocalPaymentEntry entry : storeEntries) {
      try {
        RetrofitTask task = converter.from(entry.data());
        // Entries that deserialize to null are skipped, so the result can be shorter than
        // storeEntries; one unreadable entry fails the whole list.
        if (task != null) {
          result.add(task);
        }
      } catch (IOException e) {
        throw new RuntimeException(entry.logAs("Unable to convert entry to task"), e);
      }
    }
    return result;
  }

  /**
   * Tasks of other types, and local payment tasks with a null or empty uuid, get the placeholder
   * "none".
   */
  String idOf(RetrofitTask task) {
    if (task instanceof LocalPaymentRetrofitTask) {
      String id = ((LocalPaymentRetrofitTask) task).getUuid();
      return !TextUtils.isEmpty(id) ? id : "none";
    }

    return "none";
  }

  /**
   * Tasks that are not local payment tasks report time 0.
   */
  long timeOf(RetrofitTask task) {
    if (!(task instanceof LocalPaymentRetrofitTask)) {
      return 0;
    }
    LocalPaymentRetrofitTask localPaymentRetrofitTask = (LocalPaymentRetrofitTask) task;
    return localPaymentRetrofitTask.getTime();
  }

  /**
   * For a task that is not a LocalPaymentRetrofitTask and failed before bytes were set, this gives
   * "Unable to convert task to stream: task id none, task timestamp 0, bytes = null"; for a null
   * task the reason is dropped.
   */
  private String taskMessage(RetrofitTask task, byte[] bytes, String reason) {
    if (task == null) {
      return String.format(Locale.US, "Unable to create entry from null task: bytes = %s",
          bytes != null ? "non-null" : "null");
    }
    return String.format(Locale.US, "%s: task id %s, task timestamp %d, bytes = %s", reason,
        idOf(task), timeOf(task), bytes != null ? "non-null" : "null");
  }
}
