/*
 * Builds a RedundantRetrofitQueue for a queue file. The parent factory opens the Tape queue, and
 * sqliteQueueFactory creates the matching SQLite queue from the same file. The injector,
 * converter, thread enforcer and analytics go to the parent, while the SQLite factory and
 * corrupt-queue helper are kept here for wrapping.
 */
package com.squareup.queue.redundant;

import com.squareup.analytics.Analytics;
import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Opens a {@link RedundantRetrofitQueue}: the Tape queue in the file, as
 * {@link RetrofitQueueFactory} opens it, and the SQLite queue that {@code sqliteQueueFactory}
 * keeps beside it.
 */
public class RedundantRetrofitQueueFactory extends RetrofitQueueFactory {
  private final Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  private final CorruptQueueHelper corruptQueueHelper;

  public RedundantRetrofitQueueFactory(
      Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter,
      CorruptQueueHelper corruptQueueHelper, @Main ThreadEnforcer threadEnforcer,
      Analytics analytics) {
    super(taskInjector, converter, threadEnforcer, analytics);
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.corruptQueueHelper = corruptQueueHelper;
  }

  @Override public RetrofitQueue open(File queueFile) {
    // Opening has to happen on the enforced thread. The same enforcer is handed to the redundant
    // queue, which confines its add, remove and close calls to that thread.
    threadEnforcer.confine();
    RetrofitQueue tapeQueue = super.open(queueFile);
    return new RedundantRetrofitQueue(tapeQueue, sqliteQueueFactory.invoke(queueFile),
        corruptQueueHelper, threadEnforcer);
  }
}
