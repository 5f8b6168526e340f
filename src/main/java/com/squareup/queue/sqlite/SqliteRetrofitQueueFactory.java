/*
 * Builds SQLite-backed RetrofitQueue instances. Each open first checks its thread through the
 * main-thread enforcer. It then makes the SQLite queue for the file with the injected function and
 * wraps it in a SqliteRetrofitQueue along with the task injector, the queue service starter and
 * analytics.
 */
package com.squareup.queue.sqlite;

import com.squareup.analytics.Analytics;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.QueueFactory;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Opens a {@link SqliteRetrofitQueue} for a queue file: the SQLite queue comes from
 * {@code sqliteQueueFactory}, which keeps its store beside the file.
 */
public class SqliteRetrofitQueueFactory implements QueueFactory<RetrofitQueue> {
  private final Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  /**
   * Typed with RetrofitTask<?>, so open casts it to the raw type to fit SqliteRetrofitQueue's
   * TaskInjector<RetrofitTask> parameter.
   */
  private final TaskInjector<RetrofitTask<?>> taskInjector;
  private final FileObjectQueue.Converter<RetrofitTask> converter;
  private final QueueServiceStarter queueServiceStarter;
  private final ThreadEnforcer threadEnforcer;
  private final Analytics analytics;

  public SqliteRetrofitQueueFactory(
      Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter,
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer,
      Analytics analytics) {
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.taskInjector = taskInjector;
    this.converter = converter;
    this.queueServiceStarter = queueServiceStarter;
    this.threadEnforcer = threadEnforcer;
    this.analytics = analytics;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public RetrofitQueue open(File queueFile) {
    // Runs the @Main enforcer's check before anything is built, so every queue is opened on the
    // thread it guards.
    threadEnforcer.confine();
    // Nothing is cached: each call builds a new SQLite queue and wrapper, so opening the same file
    // twice gives two separate queues.
    return new SqliteRetrofitQueue(sqliteQueueFactory.invoke(queueFile), (TaskInjector) taskInjector,
        queueServiceStarter, analytics);
  }
}
