/*
 * Wires the pending-captures queue for a logged-in session. It builds two backing queues: a
 * Tape-qualified one at a pending-captures file and a Sqlite-qualified one at
 * sqlite-pending-captures. Each is opened through a logged-in-scoped QueueCache that is fed by its
 * own factory. The @PendingCaptures RetrofitQueue binding chooses between them by whether the Tape
 * queue is empty, and the monitor binding reaches into whichever concrete queue it is given. Both
 * factories share one helper that turns a queue file into a SQLite store and queue in that file's
 * parent directory.
 */
package com.squareup.queue;

import com.squareup.dagger.SingleIn;
import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.queue.log.QueueUsageEvent;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteStore;
import com.squareup.queue.sqlite.SqliteRetrofitQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.LegacyMainScheduler;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;
import com.squareup.user.UserDirectory;
import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;

import kotlin.jvm.functions.Function1;

@dagger.Module abstract class PendingCapturesQueueModule {

  /** The pending captures' Tape queue and what builds it. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) @interface Tape {
  }

  /** The pending captures' SQLite queue and what builds it. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) @interface Sqlite {
  }

  @Provides static PendingCapturesMonitor providePendingCapturesMonitor(
      @PendingCaptures RetrofitQueue pendingCapturesQueue) {
    // Only these two concrete queue types are handled, and any other queue ends in the
    // IllegalStateException below. The value returned by getSqliteQueueMonitor is cast, so it must
    // really be a PendingCapturesMonitor.
    if (pendingCapturesQueue instanceof RedundantRetrofitQueue) {
      return (PendingCapturesMonitor) ((RedundantRetrofitQueue) pendingCapturesQueue)
          .getSqliteQueueMonitor();
    } else if (pendingCapturesQueue instanceof SqliteRetrofitQueue) {
      return (PendingCapturesMonitor) ((SqliteRetrofitQueue) pendingCapturesQueue)
          .getSqliteQueueMonitor();
    } else {
      throw new IllegalStateException("Unknown PendingCaptures queue type: "
          + pendingCapturesQueue);
    }
  }

  @Provides @PendingCaptures static RedundantRetrofitQueue provideRedundantRetrofitPendingCapturesQueue(
      @Tape RetrofitQueue pendingCapturesQueue) {
    return (RedundantRetrofitQueue) pendingCapturesQueue;
  }

  /**
   * Uses the SQLite queue once the Tape queue is empty; otherwise keeps using the Tape queue.
   */
  @Provides @PendingCaptures static RetrofitQueue provideMaybeSqlitePendingCapturesQueue(
      @Tape RetrofitQueue tapeQueue, @Sqlite RetrofitQueue sqliteQueue, Analytics analytics) {
    // Dagger resolves both arguments first, so both queues are already opened when this runs. For
    // example, a Tape queue holding 3 tasks stays in use; once it reaches 0, the next resolution
    // of this binding returns the SQLite queue instead.
    return tapeQueue.size() == 0
        ? QueueUsageEvent.withSqliteQueue(sqliteQueue, PendingCaptures.class, analytics, true)
        : QueueUsageEvent.withTapeQueue(tapeQueue, PendingCaptures.class, analytics, true);
  }

  @Provides @Tape static RetrofitQueue provideRedundantPendingCapturesQueue(
      @UserDirectory File storageRoot,
      @Tape QueueCache<RetrofitQueue> pendingCapturesQueueCache) {
    // Each injection asks the logged-in-scoped cache for the queue at this path, so every lookup
    // in one session goes through the same cache.
    File file = new File(storageRoot, "pending-captures");
    return pendingCapturesQueueCache.getOrOpen(file);
  }

  @Provides @Sqlite static RetrofitQueue provideSqlitePendingCapturesQueue(
      @UserDirectory File storageRoot,
      @Sqlite QueueCache<RetrofitQueue> sqliteQueueCache) {
    // The file name differs from the Tape queue's name, so the two queues get separate paths under
    // the same user directory.
    File file = new File(storageRoot, "sqlite-pending-captures");
    return sqliteQueueCache.getOrOpen(file);
  }

  /**
   * The two listener bindings are built the same way and differ only by qualifier. Neither is
   * scoped, so each injection gets a new listener.
   */
  @Provides @PendingCaptures static QueueConformer.TapeQueueListener<RetrofitTask> providePendingCapturesQueueListener(
      QueueServiceStarter queueServiceStarter,
      @Main ThreadEnforcer mainThreadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, mainThreadEnforcer);
  }

  @Provides @Sqlite static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
      QueueServiceStarter queueServiceStarter,
      @Main ThreadEnforcer mainThreadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, mainThreadEnforcer);
  }

  @Provides @Tape @SingleIn(LoggedInScope.class) static QueueCache<RetrofitQueue> providePendingCapturesQueueCache(
      @Tape RedundantRetrofitQueueFactory queueFactory,
      @Main ThreadEnforcer threadEnforcer) {
    return new QueueCache<>(queueFactory, threadEnforcer);
  }

  @Provides @Sqlite @SingleIn(LoggedInScope.class) static QueueCache<RetrofitQueue> provideSqliteQueueCache(
      @Sqlite SqliteRetrofitQueueFactory queueFactory,
      @Main ThreadEnforcer threadEnforcer) {
    return new QueueCache<>(queueFactory, threadEnforcer);
  }

  @Provides @Sqlite static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler mainScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      QueueServiceStarter queueServiceStarter,
      Analytics analytics) {
    // The SQLite factory gets the file-to-queue function plus the queue service starter. The Tape
    // factory below takes a CorruptQueueHelper in place of the starter.
    Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteFactory =
        pendingCapturesSqliteQueueFactory(
            context,
            clock,
            taskConverter,
            mainScheduler,
            mainThreadEnforcer
        );
    return new SqliteRetrofitQueueFactory(
        sqliteFactory,
        taskInjector,
        (FileObjectQueue.Converter) taskConverter,
        queueServiceStarter,
        mainThreadEnforcer,
        analytics);
  }

  @Provides @Tape static RedundantRetrofitQueueFactory provideLoggedInPendingCapturesQueueFactory(
      Application context,
      Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @LegacyMainScheduler Scheduler mainScheduler,
      @Main ThreadEnforcer mainThreadEnforcer,
      CorruptQueueHelper corruptQueueHelper,
      Analytics analytics) {

    Function1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteFactory =
        pendingCapturesSqliteQueueFactory(
            context, clock, taskConverter, mainScheduler, mainThreadEnforcer);

    // The same helper is reused, so the Tape-side factory also builds SQLite stores from queue
    // files. The raw TaskInjector cast matches the raw converter cast above.
    return new RedundantRetrofitQueueFactory(
        sqliteFactory,
        (TaskInjector) taskInjector,
        taskConverter,
        corruptQueueHelper,
        mainThreadEnforcer,
        analytics);
  }

  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>>
      pendingCapturesSqliteQueueFactory(
          Application context,
          Clock clock,
          FileObjectQueue.Converter<RetrofitTask> taskConverter,
          Scheduler mainScheduler,
          ThreadEnforcer mainThreadEnforcer) {
    // Nothing is built until the returned function is applied to a file. Each application creates
    // a new store, converter and queue.
    return (file) -> {
      PendingCapturesSqliteStore sqliteStore = PendingCapturesSqliteStore.create(
          context,
          clock,
          Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file"),
          mainScheduler
      );

      PendingCapturesSqliteQueue.PendingCapturesConverter converter =
          new PendingCapturesSqliteQueue.PendingCapturesConverter(taskConverter);

      RealSqliteQueue realSqliteQueue = new RealSqliteQueue<>(
          sqliteStore,
          converter,
          mainThreadEnforcer
      );

      // The store is passed to RealSqliteQueue and also directly here, so both objects work over
      // one store instance.
      return new PendingCapturesSqliteQueue(
          realSqliteQueue,
          sqliteStore,
          taskConverter,
          mainThreadEnforcer
      );
    };
  }
}
