/*
 * Dagger factory that builds a RealResFactory from the Application held by its one provider. get()
 * creates a new instance each call, and newInstance accepts an Application directly.
 */
package com.squareup.android.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealResFactory_Factory implements Factory<RealResFactory> {
  private final Provider<Application> contextProvider;

  public RealResFactory_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealResFactory get() {
    return new RealResFactory(contextProvider.get());
  }

  public static RealResFactory_Factory create(Provider<Application> contextProvider) {
    return new RealResFactory_Factory(contextProvider);
  }

  public static RealResFactory newInstance(Application context) {
    return new RealResFactory(context);
  }
}
