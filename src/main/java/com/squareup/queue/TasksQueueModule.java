/*
 * Wires the logged-in tasks queues for Dagger. There are two RetrofitQueue bindings, qualified
 * Tape and Sqlite, and each is opened through a session-scoped QueueCache on its own file under
 * the user directory. The @Tasks RetrofitQueue uses the Tape queue while it still holds tasks and
 * the SQLite queue once it is empty, wrapped by QueueUsageEvent for analytics either way. Both
 * queue factories share tasksSqliteQueueFactory, which turns a queue file into a TasksSqliteQueue
 * whose store lives in that file's parent directory.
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
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.TasksConverter;
import com.squareup.queue.sqlite.TasksSqliteQueue;
import com.squareup.queue.sqlite.TasksSqliteStore;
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

@dagger.Module public abstract class TasksQueueModule {

  /** The tasks' Tape queue and what builds it. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) @interface Tape {
  }

  /** The tasks' SQLite queue and what builds it. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) @interface Sqlite {
  }
  // The provided tasks queue is expected to be a RedundantRetrofitQueue.
  @Provides @Tasks static RedundantRetrofitQueue provideRedundantRetrofitTasksQueue(
      @Tape RetrofitQueue delegate) {
    // The cast fails with a ClassCastException at injection time if the Tape queue is not a
    // RedundantRetrofitQueue. This binding has a different type key from the @Tasks RetrofitQueue
    // below, so the two do not clash.
    return (RedundantRetrofitQueue) delegate;
  }

  // Uses the Tape queue while it still holds tasks, otherwise the SQLite queue.
  @Provides @Tasks static RetrofitQueue provideMaybeSqliteTasksQueue(@Tape RetrofitQueue tapeQueue,
      @Sqlite RetrofitQueue sqliteQueue, Analytics analytics) {
    // The same flag goes to both usage wrappers and is always true here.
    final boolean canLogNegativeQueueSizes = true;
    // The choice is made each time this unscoped binding is injected. A holder that received the
    // Tape queue keeps it after it empties. For example, a Tape size of 3 yields the Tape wrapper,
    // and a size of 0 yields the SQLite wrapper.
    return tapeQueue.size() == 0
        ? QueueUsageEvent.withSqliteQueue(sqliteQueue, Tasks.class, analytics,
        canLogNegativeQueueSizes)
        : QueueUsageEvent.withTapeQueue(tapeQueue, Tasks.class, analytics,
            canLogNegativeQueueSizes);
  }

  @Provides @Tape static RetrofitQueue provideRedundantTasksQueue(
      @UserDirectory File loggedInRootDirectory, @Tape QueueCache<RetrofitQueue> tasksQueueCache) {
    // The Tape queue file is named "tasks" inside the logged-in root directory. That directory is
    // also the parent that tasksSqliteQueueFactory hands to TasksSqliteStore.create.
    return tasksQueueCache.getOrOpen(new File(loggedInRootDirectory, "tasks"));
  }

  @Provides @Sqlite static RetrofitQueue provideSqliteQueue(@UserDirectory File loggedInRootDirectory,
      @Sqlite QueueCache<RetrofitQueue> sqliteQueue) {
    // The file name differs from the Tape queue's, but file.getParentFile() in
    // tasksSqliteQueueFactory resolves to the same logged-in root directory for both.
    return sqliteQueue.getOrOpen(new File(loggedInRootDirectory, "sqlite-tasks"));
  }

  @Provides @Tasks static QueueConformer.TapeQueueListener<RetrofitTask> provideTasksQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer mainThreadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, mainThreadEnforcer);
  }

  @Provides @Sqlite static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer mainThreadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, mainThreadEnforcer);
  }

  /**
   * SingleIn(LoggedInScope) gives one cache per logged-in session, shared by every
   * provideSqliteQueue call in that session.
   */
  @Provides @Sqlite @SingleIn(LoggedInScope.class) static QueueCache<RetrofitQueue> provideSqliteQueueCache(
      @Sqlite SqliteRetrofitQueueFactory sqliteQueueFactory, @Main ThreadEnforcer threadEnforcer) {
    return new QueueCache<>(sqliteQueueFactory, threadEnforcer);
  }

  /**
   * Like the SQLite cache, this is scoped to the session, but it opens queues through the
   * Tape-qualified RedundantRetrofitQueueFactory.
   */
  @Provides @Tape @SingleIn(LoggedInScope.class) static QueueCache<RetrofitQueue> provideTasksQueueCache(
      @Tape RedundantRetrofitQueueFactory tasksQueueFactory, @Main ThreadEnforcer threadEnforcer) {
    return new QueueCache<>(tasksQueueFactory, threadEnforcer);
  }

  /**
   * Unlike the Tape factory, this one is given the QueueServiceStarter and not the
   * CorruptQueueHelper.
   */
  @Provides @Sqlite static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(Application context,
      Clock clock, @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> injector,
      FileObjectQueue.Converter<RetrofitTask> converter, @LegacyMainScheduler Scheduler mainScheduler,
      @Main ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter,
      Analytics analytics) {
    Function1<File, DelegatingSqliteQueue<RetrofitTask>> queueFactory =
        tasksSqliteQueueFactory(context, clock, converter, mainScheduler, mainThreadEnforcer);

    // The raw Converter cast drops the RetrofitTask type argument, so the compiler no longer
    // checks that type here.
    return new SqliteRetrofitQueueFactory(queueFactory, injector, (FileObjectQueue.Converter) converter,
        queueServiceStarter, mainThreadEnforcer, analytics);
  }

  @Provides @Tape static RedundantRetrofitQueueFactory provideLoggedInTasksQueueFactory(
      Application context, Clock clock,
      @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> injector,
      FileObjectQueue.Converter<RetrofitTask> converter, @LegacyMainScheduler Scheduler mainScheduler,
      @Main ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper,
      Analytics analytics) {
    Function1<File, DelegatingSqliteQueue<RetrofitTask>> queueFactory =
        tasksSqliteQueueFactory(context, clock, converter, mainScheduler, mainThreadEnforcer);

    // The raw TaskInjector cast likewise bypasses generic checking of the injector's type.
    return new RedundantRetrofitQueueFactory(queueFactory, (TaskInjector) injector, converter,
        corruptQueueHelper, mainThreadEnforcer, analytics);
  }

  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>> tasksSqliteQueueFactory(
      Application context, Clock clock, FileObjectQueue.Converter<RetrofitTask> converter,
      Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer) {
    // Each call builds a new store, converter and queue for the given file. Nothing is cached in
    // this function; reuse comes only from QueueCache.
    return file -> {
      TasksSqliteStore taskSqliteQueueStore =
          TasksSqliteStore.create(context, clock, Preconditions.nonNull(file.getParentFile(),
              "Parent directory of Tape queue file"), mainScheduler);
      TasksConverter tasksConverter = new TasksConverter(converter);
      // The RealSqliteQueue and the TasksSqliteQueue built below share one store and one converter
      // instance.
      RealSqliteQueue realSqliteQueue =
          new RealSqliteQueue<>(taskSqliteQueueStore, tasksConverter, mainThreadEnforcer);

      return new TasksSqliteQueue(realSqliteQueue, taskSqliteQueueStore, tasksConverter,
          mainThreadEnforcer);
    };
  }
}
