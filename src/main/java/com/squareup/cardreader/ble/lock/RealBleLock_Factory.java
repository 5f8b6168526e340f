/*
 * Builds RealBleLock objects for Dagger from three providers: feature flags, the Application and
 * the card reader lifecycle listener. get reads each provider at call time and passes the values
 * to newInstance, so every get call makes a new RealBleLock. The static create and newInstance let
 * callers build the factory from providers, or build the lock directly from plain values.
 */
package com.squareup.cardreader.ble.lock;

import android.app.Application;

import com.squareup.cardreaders.CardreadersLifecycleListener;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBleLock_Factory implements Factory<RealBleLock> {
  private final Provider<Features> featuresProvider;

  private final Provider<Application> contextProvider;

  private final Provider<CardreadersLifecycleListener> lifecycleProvider;

  public RealBleLock_Factory(
      Provider<Features> featuresProvider,
      Provider<Application> contextProvider,
      Provider<CardreadersLifecycleListener> lifecycleProvider) {
    this.featuresProvider = featuresProvider;
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RealBleLock get() {
    // The providers are read in the constructor's argument order: features, context, then
    // lifecycle.
    return newInstance(featuresProvider.get(), contextProvider.get(), lifecycleProvider.get());
  }

  public static RealBleLock_Factory create(
      Provider<Features> featuresProvider,
      Provider<Application> contextProvider,
      Provider<CardreadersLifecycleListener> lifecycleProvider) {
    return new RealBleLock_Factory(featuresProvider, contextProvider, lifecycleProvider);
  }

  public static RealBleLock newInstance(
      Features features, Application context, CardreadersLifecycleListener lifecycle) {
    return new RealBleLock(features, context, lifecycle);
  }
}
