package com.squareup.queue.retrofit;

import com.squareup.tape.ObjectQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps queues opened by a {@link QueueFactory}, one per queue file, so each file is only opened
 * once.
 */
public class QueueCache<T extends ObjectQueue<?>> {

  private final QueueFactory<T> queueFactory;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Insertion order is kept, so getAllForUiTests lists queues in the order they were first opened.
   * The map is unsynchronized; every access goes through threadEnforcer.
   */
  private final Map<File, T> openQueues;

  public QueueCache(QueueFactory<T> queueFactory, @Main ThreadEnforcer threadEnforcer) {
    this.queueFactory = queueFactory;
    this.threadEnforcer = threadEnforcer;
    this.openQueues = new LinkedHashMap<>();
  }

  /**
   * Will create a new queue if the specified queue does not already exist.
   */
  public T getOrOpen(File queueFile) {
    // Without this check, two threads could both miss the lookup and open the same file twice.
    threadEnforcer.confine();
    T taskQueue = openQueues.get(queueFile);
    if (taskQueue == null) {
      taskQueue = queueFactory.open(queueFile);
      openQueues.put(queueFile, taskQueue);
    }
    return taskQueue;
  }

  /**
   * Convenience method for Ui Tests. Do not invoke this method from production code.
   */
  @SuppressWarnings("UnusedDeclaration") public List<T> getAllForUiTests() {
    threadEnforcer.confine();
    // A copy, so callers cannot change the cache through the returned list.
    return new ArrayList<>(openQueues.values());
  }
}
