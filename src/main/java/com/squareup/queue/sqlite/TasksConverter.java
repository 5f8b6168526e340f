package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.queue.LocalPaymentRetrofitTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.FileObjectQueue.Converter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.squareup.queue.sqlite.SqliteQueues.EMPTY_ID;
import static com.squareup.queue.sqlite.SqliteQueues.EMPTY_TIME;

/**
 * Converts between RetrofitTask and TasksEntry. Only LocalPaymentRetrofitTask gets a real id and
 * time; every other task is stored with EMPTY_ID and EMPTY_TIME.
 */
public final class TasksConverter implements SqliteQueueConverter<TasksEntry, RetrofitTask> {
  private final Converter<RetrofitTask> converter;

  public TasksConverter(Converter<RetrofitTask> converter) {
    this.converter = converter;
  }

  @Override public TasksEntry toStoreEntry(RetrofitTask task) {
    // For a null task, idOf and timeOf return the empty values rather than throwing, so the null
    // surfaces later during serialization.
    String id = idOf(task);
    long time = timeOf(task);
    // Stored with the entry so local payment tasks can be told apart without decoding the bytes.
    boolean isLocalPayment = task instanceof LocalPaymentRetrofitTask;
    byte[] bytes = null;
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      converter.toStream(task, bos);
      bytes = bos.toByteArray();
      return TasksEntry.newTasksEntry(id, time, isLocalPayment, bytes);
    } catch (IOException e) {
      throw new RuntimeException(taskMessage(task, bytes, "Unable to convert task to stream"), e);
    } catch (NullPointerException e) {
      throw new RuntimeException(taskMessage(task, bytes, "Unable to convert task to entry"), e);
    }
  }

  @Override public RetrofitTask toQueueEntry(TasksEntry tasksEntry) {
    try {
      return converter.from(tasksEntry.data());
    } catch (IOException e) {
      throw new RuntimeException(tasksEntry.logAs("Unable to convert entry to task"), e);
    }
  }

  @Override public List<RetrofitTask> toQueueEntries(List<? extends TasksEntry> tasksEntries) {
    List<RetrofitTask> tasks = new ArrayList<>();
    for (TasksEntry taskEntry : tasksEntries) {
      try {
        RetrofitTask task = converter.from(taskEntry.data());
        // Null results are skipped, so the list may be shorter than tasksEntries. An IOException
        // on any entry aborts the batch.
        if (task != null) {
          tasks.add(task);
        }
      } catch (IOException e) {
        throw new RuntimeException(taskEntry.logAs("Unable to convert entry to task"), e);
      }
    }
    return tasks;
  }

  String idOf(RetrofitTask task) {
    if (task instanceof LocalPaymentRetrofitTask) {
      String id = ((LocalPaymentRetrofitTask) task).getUuid();
      // A null or empty uuid is stored as EMPTY_ID, so every entry has a non-empty id.
      return TextUtils.isEmpty(id) ? EMPTY_ID : id;
    } else {
      return EMPTY_ID;
    }
  }

  long timeOf(RetrofitTask task) {
    if (task instanceof LocalPaymentRetrofitTask) {
      return ((LocalPaymentRetrofitTask) task).getTime();
    } else {
      return EMPTY_TIME;
    }
  }

  private String taskMessage(RetrofitTask task, byte[] bytes, String message) {
    // A null task has no id or time to show, so only whether bytes were produced is reported.
    if (task == null) {
      return String.format(Locale.US, //
          "Unable to create entry from null task: bytes = %s",
          bytes != null ? "non-null" : "null");
    } else {
      return String.format(Locale.US, //
          "%s: task id %s, task timestamp %d, bytes = %s",
          message, idOf(task), timeOf(task), bytes != null ? "non-null" : "null");
    }
  }
}
