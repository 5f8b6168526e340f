package com.squareup.queue;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Data;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The queue of store-and-forward tasks, kept in the app's data directory so that it outlives the
 * signed-in session: the tasks forward the payments of every user, signed in or not. While the
 * older Tape queue file still holds tasks it is used; otherwise the SQLite queue beside it. The
 * queue is opened once, on the main thread.
 */
@SingleIn(AppScope.class)
public class CrossSessionStoreAndForwardTasksQueueProvider implements Provider<RetrofitQueue> {
  static final String TAPE_QUEUE_FILE_NAME = "store-and-forward-tasks";
  static final String SQLITE_QUEUE_FILE_NAME = "sqlite-store-and-forward-tasks";

  private final File dataDirectory;
  private final LoggedOutRetrofitQueueFactory tapeQueueFactory;
  private final LoggedOutSqliteStoreAndForwardQueueFactory sqliteQueueFactory;
  private final ThreadEnforcer mainThreadEnforcer;
  private RetrofitQueue queue;

  @Inject public CrossSessionStoreAndForwardTasksQueueProvider(@Data File dataDirectory,
      LoggedOutRetrofitQueueFactory tapeQueueFactory,
      LoggedOutSqliteStoreAndForwardQueueFactory sqliteQueueFactory,
      @Main ThreadEnforcer mainThreadEnforcer) {
    this.dataDirectory = dataDirectory;
    this.tapeQueueFactory = tapeQueueFactory;
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public RetrofitQueue get() {
    mainThreadEnforcer.confine();
    if (queue == null) {
      queue = open();
    }
    return queue;
  }

  private RetrofitQueue open() {
    File tapeFile = new File(dataDirectory, TAPE_QUEUE_FILE_NAME);
    if (tapeFile.exists()) {
      RetrofitQueue tapeQueue = tapeQueueFactory.open(tapeFile);
      if (tapeQueue.size() > 0) {
        return tapeQueue;
      }
      tapeQueue.close();
    }
    return sqliteQueueFactory.open(new File(dataDirectory, SQLITE_QUEUE_FILE_NAME));
  }
}
