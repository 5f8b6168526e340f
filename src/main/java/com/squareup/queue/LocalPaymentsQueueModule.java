/*
 * Wires the queue that stores local payment tasks in SQLite. provideLocalPaymentsQueue names a
 * file in the user directory and asks a QueueCache, which is single per logged-in scope, for the
 * queue at that file. The cache's SqliteRetrofitQueueFactory builds each queue through a function
 * that creates a payment store in the file's parent directory, a converter wrapping the
 * passthrough converter, and a RealSqliteQueue, then wraps them all in a LocalPaymentsSqliteQueue.
 * The monitor queue and the payments monitor are obtained by casting that same queue and its
 * monitor.
 */
package com.squareup.queue;

import com.squareup.dagger.SingleIn;
import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.LocalPaymentConverter;
import com.squareup.queue.sqlite.LocalPaymentSqliteStore;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.LocalPaymentsSqliteQueue;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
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

import com.squareup.user.UserDirectory;
import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Provides a Dagger graph with objects related to {@link RetrofitQueue} instances
 * for local payments.
 */
@dagger.Module
class LocalPaymentsQueueModule {

  @Provides @LocalPayments static RetrofitQueue provideLocalPaymentsQueue(@UserDirectory File directory,
      @LocalPayments QueueCache<RetrofitQueue> localPaymentsQueueCache) {
    // This file is the key handed to the cache and the factory, while the store built below uses
    // only its parent directory.
    File queueFile = new File(directory, "local-payment-tasks.db");

    return localPaymentsQueueCache.getOrOpen(queueFile);
  }

  @Provides static MonitorSqliteQueue provideLocalMonitorSqliteQueue(@LocalPayments RetrofitQueue tasksQueue) {
    // The cast assumes the factory's queues implement MonitorSqliteQueue; if the queue were any
    // other RetrofitQueue, injection would fail with ClassCastException.
    return (MonitorSqliteQueue) tasksQueue;
  }

  @Provides static LocalPaymentsMonitor provideLocalPaymentsMonitor(
      MonitorSqliteQueue monitorSqliteQueue) {
    // The monitor is cast the same way, so it must be a LocalPaymentsMonitor.
    return (LocalPaymentsMonitor) monitorSqliteQueue.getSqliteQueueMonitor();
  }

  @Provides @LocalPayments static QueueConformer.TapeQueueListener<RetrofitTask> provideLocalPaymentsQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  /**
   * Scoped to the logged-in scope, so every local-payments queue request in that scope goes
   * through one cache.
   */
  @Provides @LocalPayments @SingleIn(LoggedInScope.class)
  static QueueCache<RetrofitQueue> provideLocalPaymentsQueueCache(
      @LocalPayments SqliteRetrofitQueueFactory localPaymentsQueueFactory,
      @Main ThreadEnforcer threadEnforcer) {
    return new QueueCache<>(localPaymentsQueueFactory, threadEnforcer);
  }

  @Provides @LocalPayments static SqliteRetrofitQueueFactory provideLocalPaymentsSqliteQueueFactory(Application app,
      Clock clock, @ForScope(LoggedInScope.class) TaskInjector<RetrofitTask<?>> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> passthruConverter,
      @LegacyMainScheduler Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
      QueueServiceStarter queueServiceStarter, Analytics analytics) {
    Function1<File, DelegatingSqliteQueue<RetrofitTask>> queueFactory =
        localPaymentsSqliteQueueFactory(
            app, clock, passthruConverter, mainScheduler, mainThreadEnforcer);

    // passthruConverter is used twice: wrapped in LocalPaymentConverter inside queueFactory, and
    // passed as a raw Converter to the Retrofit queue factory.
    return new SqliteRetrofitQueueFactory(queueFactory, taskInjector,
        (FileObjectQueue.Converter) passthruConverter, queueServiceStarter, mainThreadEnforcer,
        analytics);
  }

  private static Function1<File, DelegatingSqliteQueue<RetrofitTask>> localPaymentsSqliteQueueFactory(
      final Application app,
      final Clock clock,
      final FileObjectQueue.Converter<RetrofitTask> passthruConverter,
      final Scheduler mainScheduler,
      final ThreadEnforcer mainThreadEnforcer) {

    // This runs once per queue file, so each call builds a separate store, converter and queue.
    return file -> {

      LocalPaymentSqliteStore paymentSqliteStore = LocalPaymentSqliteStore.create(
          app,
          clock,
          Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file"),
              mainScheduler);

      LocalPaymentConverter paymentsConverter = new LocalPaymentConverter(passthruConverter);
      // The inner queue and the outer LocalPaymentsSqliteQueue share the same store and converter
      // instances.
      RealSqliteQueue sqliteQueue =
          new RealSqliteQueue<>(paymentSqliteStore, paymentsConverter, mainThreadEnforcer);

      return new LocalPaymentsSqliteQueue(sqliteQueue, paymentSqliteStore, paymentsConverter,
          mainThreadEnforcer);
    };
  }
}
