/*
 * Dagger factory that builds a RealPosBuild from the Application held by its one provider. get()
 * reads the provider on every call, and newInstance takes an Application directly.
 */
package com.squareup.android.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPosBuild_Factory implements Factory<RealPosBuild> {
  private final Provider<Application> contextProvider;

  public RealPosBuild_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealPosBuild get() {
    return new RealPosBuild(contextProvider.get());
  }

  public static RealPosBuild_Factory create(Provider<Application> contextProvider) {
    return new RealPosBuild_Factory(contextProvider);
  }

  public static RealPosBuild newInstance(Application context) {
    return new RealPosBuild(context);
  }
}
