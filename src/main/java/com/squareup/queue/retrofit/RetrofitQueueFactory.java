package com.squareup.queue.retrofit;

import com.squareup.analytics.Analytics;
import com.squareup.tape.FileException;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;
import java.io.IOException;

/**
 * Deals with opening a file backed queue.
 */
public class RetrofitQueueFactory implements QueueFactory<RetrofitQueue> {
  protected final TaskInjector<RetrofitTask> taskInjector;
  protected final FileObjectQueue.Converter<RetrofitTask> converter;
  protected final ThreadEnforcer threadEnforcer;
  protected final Analytics analytics;

  public RetrofitQueueFactory(TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter,
      @Main ThreadEnforcer threadEnforcer, Analytics analytics) {
    this.taskInjector = taskInjector;
    this.converter = converter;
    this.threadEnforcer = threadEnforcer;
    this.analytics = analytics;
  }

  @Override public RetrofitQueue open(File queueFile) {
    FileObjectQueue<RetrofitTask> fileQueue = createFileQueue(queueFile);
    // Only the file name, not the full path, becomes the queue's logging name.
    return new RetrofitTaskQueue(queueFile.getName(), fileQueue, taskInjector, threadEnforcer,
        analytics);
  }

  /**
   * Creates the backing file queue to be used by the {@link RetrofitQueue}. It is possible
   * the queue file got corrupted.
   */
  protected FileObjectQueue<RetrofitTask> createFileQueue(File queueFile) {
    // If opening fails, the file is deleted and opened once more. Any tasks in the unreadable file
    // are lost.
    try {
      return new FileObjectQueue<>(queueFile, converter);
    } catch (IOException e) {
      // If the file is corrupted, we remove it, resetting the queue.

      if (!queueFile.delete()) {
        // The first IOException is kept as the cause, so the original reason for the failure still
        // appears.
        throw new FileException("Failed to recreate corrupt QueueFile.", e, queueFile);
      }

      // Then attempt to open the file queue again.
      try {
        return new FileObjectQueue<>(queueFile, converter);
      } catch (IOException e2) {
        // Only the second failure is attached here; the first IOException is not kept.
        throw new IllegalStateException("Still unable to open queue after delete and retry", e2);
      }
    }
  }
}
