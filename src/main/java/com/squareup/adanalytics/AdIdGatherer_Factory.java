/*
 * Dagger Factory that builds AdIdGatherer through its constructor. It keeps one provider per
 * constructor argument: the application, an AnalyticsEnvironment, an Executor and a
 * Preference<String>. On get() it draws a value from each provider and passes them, in constructor
 * order, to newInstance.
 */
package com.squareup.adanalytics;

import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.common.AnalyticsEnvironment;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AdIdGatherer_Factory implements Factory<AdIdGatherer> {
  private final Provider<Application> contextProvider;

  /**
   * Although the field name suggests something else, this provider supplies the
   * AnalyticsEnvironment passed as the constructor's second argument.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterFacadeProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Preference<String>> adIdCacheProvider;

  public AdIdGatherer_Factory(
      Provider<Application> contextProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterFacadeProvider,
      Provider<Executor> executorProvider,
      Provider<Preference<String>> adIdCacheProvider) {
    this.contextProvider = contextProvider;
    this.analyticsUpdaterFacadeProvider = analyticsUpdaterFacadeProvider;
    this.executorProvider = executorProvider;
    this.adIdCacheProvider = adIdCacheProvider;
  }

  @Override
  public AdIdGatherer get() {
    // Nothing is cached here, so each get() builds a new AdIdGatherer from newly drawn values. The
    // argument order must match the constructor's parameter order.
    return newInstance(contextProvider.get(), analyticsUpdaterFacadeProvider.get(), executorProvider.get(), adIdCacheProvider.get());
  }

  public static AdIdGatherer_Factory create(
      Provider<Application> contextProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterFacadeProvider,
      Provider<Executor> executorProvider,
      Provider<Preference<String>> adIdCacheProvider) {
    return new AdIdGatherer_Factory(contextProvider, analyticsUpdaterFacadeProvider, executorProvider, adIdCacheProvider);
  }

  public static AdIdGatherer newInstance(Application context,
      AnalyticsEnvironment analyticsUpdaterFacade, Executor executor,
      Preference<String> adIdCache) {
    // newInstance lets a caller build the object from ready values without going through
    // providers.
    return new AdIdGatherer(context, analyticsUpdaterFacade, executor, adIdCache);
  }
}
