/*
 * A logged-out RetrofitQueueFactory whose open(File) returns a SQLite-backed queue instead of the
 * superclass's own. For each file it asks the injected SqliteStoreAndForwardQueueCreator for a
 * store-and-forward queue. It then wraps that queue in a SqliteRetrofitQueue together with the
 * inherited task injector and analytics and the injected service starter.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteRetrofitQueue;
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator;
import com.squareup.queue.sqlite.StoreAndForwardSqliteQueue;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import javax.inject.Inject;

public class LoggedOutSqliteStoreAndForwardQueueFactory extends RetrofitQueueFactory {
  /**
   * These two fields are used only by open(). The remaining dependencies are kept by the
   * superclass.
   */
  private final SqliteStoreAndForwardQueueCreator sqliteStoreAndForwardQueueCreator;
  private final QueueServiceStarter queueServiceStarter;

  @Inject LoggedOutSqliteStoreAndForwardQueueFactory(TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter, @Main ThreadEnforcer mainThreadEnforcer,
      SqliteStoreAndForwardQueueCreator sqliteStoreAndForwardQueueCreator,
      QueueServiceStarter queueServiceStarter, Analytics analytics) {
    super(taskInjector, converter, mainThreadEnforcer, analytics);
    this.sqliteStoreAndForwardQueueCreator = sqliteStoreAndForwardQueueCreator;
    this.queueServiceStarter = queueServiceStarter;
  }

  /**
   * Each call creates a new store-and-forward queue for the given file. Calling open twice on the
   * same file yields two separate wrapper objects.
   */
  @Override public RetrofitQueue open(File file) {
    StoreAndForwardSqliteQueue queue = sqliteStoreAndForwardQueueCreator.create(file);
    // The raw TaskInjector cast drops the RetrofitTask type argument of the inherited field, so it
    // can be passed to SqliteRetrofitQueue's constructor.
    return new SqliteRetrofitQueue(queue, (TaskInjector) taskInjector, queueServiceStarter, analytics);
  }
}
