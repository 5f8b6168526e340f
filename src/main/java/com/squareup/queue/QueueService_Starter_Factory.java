/*
 * Builds QueueService.Starter objects from an Application and a ForegroundServiceStarter. get()
 * pulls both values from their providers and passes them to newInstance, which calls the Starter
 * constructor. newInstance can also be called directly with values already in hand.
 */
package com.squareup.queue;

import android.app.Application;

import com.squareup.foregroundservice.ForegroundServiceStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueService_Starter_Factory implements Factory<QueueService.Starter> {
  private final Provider<Application> contextProvider;

  private final Provider<ForegroundServiceStarter> foregroundServiceStarterProvider;

  public QueueService_Starter_Factory(Provider<Application> contextProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider) {
    this.contextProvider = contextProvider;
    this.foregroundServiceStarterProvider = foregroundServiceStarterProvider;
  }

  /**
   * Nothing is cached here: two calls produce two distinct Starter objects.
   */
  @Override
  public QueueService.Starter get() {
    return newInstance(contextProvider.get(), foregroundServiceStarterProvider.get());
  }

  public static QueueService_Starter_Factory create(Provider<Application> contextProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider) {
    return new QueueService_Starter_Factory(contextProvider, foregroundServiceStarterProvider);
  }

  public static QueueService.Starter newInstance(Application context,
      ForegroundServiceStarter foregroundServiceStarter) {
    return new QueueService.Starter(context, foregroundServiceStarter);
  }
}
