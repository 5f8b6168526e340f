/*
 * Assembles a DiagnosticCrasher from six providers. get resolves five of them at call time. The
 * queue-dumper provider is passed through unresolved, so the crasher fetches a dumper only when a
 * dump is requested. Each get builds a new crasher, so its activation codes come from the token
 * and the date at that call.
 */
package com.squareup.ui;

import com.google.gson.Gson;
import com.squareup.logging.RemoteLogger;
import com.squareup.queue.QueueDumper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DiagnosticCrasher_Factory implements Factory<DiagnosticCrasher> {
  private final Provider<String> userTokenProvider;

  private final Provider<DiagnosticCrasher.CalendarFactory> calendarFactoryProvider;

  private final Provider<QueueDumper> dumperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  public DiagnosticCrasher_Factory(
      Provider<String> userTokenProvider,
      Provider<DiagnosticCrasher.CalendarFactory> calendarFactoryProvider,
      Provider<QueueDumper> dumperProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.userTokenProvider = userTokenProvider;
    this.calendarFactoryProvider = calendarFactoryProvider;
    this.dumperProvider = dumperProvider;
    this.gsonProvider = gsonProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  @Override
  public DiagnosticCrasher get() {
    return newInstance(
        userTokenProvider.get(),
        calendarFactoryProvider.get(),
        dumperProvider,
        gsonProvider.get(),
        remoteLoggerProvider.get(),
        rpcSchedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DiagnosticCrasher_Factory create(
      Provider<String> userTokenProvider,
      Provider<DiagnosticCrasher.CalendarFactory> calendarFactoryProvider,
      Provider<QueueDumper> dumperProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new DiagnosticCrasher_Factory(
        userTokenProvider,
        calendarFactoryProvider,
        dumperProvider,
        gsonProvider,
        remoteLoggerProvider,
        rpcSchedulerProvider);
  }

  /**
   * The calendar factory arrives as Object and is cast back. Passing anything other than a
   * DiagnosticCrasher.CalendarFactory throws ClassCastException here.
   */
  public static DiagnosticCrasher newInstance(
      String userToken,
      Object calendarFactory,
      Provider<QueueDumper> dumper,
      Gson gson,
      RemoteLogger remoteLogger,
      Scheduler rpcScheduler) {
    return new DiagnosticCrasher(
        userToken, (DiagnosticCrasher.CalendarFactory) calendarFactory, dumper, gson, remoteLogger,
        rpcScheduler);
  }
}
