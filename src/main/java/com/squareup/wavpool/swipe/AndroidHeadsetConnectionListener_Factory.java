/*
 * Dagger factory for AndroidHeadsetConnectionListener: get() resolves the Application and builds a
 * new listener with it, so no instance is shared between calls.
 */
package com.squareup.wavpool.swipe;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidHeadsetConnectionListener_Factory implements Factory<AndroidHeadsetConnectionListener> {
  private final Provider<Application> applicationProvider;

  public AndroidHeadsetConnectionListener_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidHeadsetConnectionListener get() {
    return newInstance(applicationProvider.get());
  }

  public static AndroidHeadsetConnectionListener_Factory create(
      Provider<Application> applicationProvider) {
    return new AndroidHeadsetConnectionListener_Factory(applicationProvider);
  }

  /**
   * Builds the listener straight from an Application, for use without a provider.
   */
  public static AndroidHeadsetConnectionListener newInstance(Application application) {
    return new AndroidHeadsetConnectionListener(application);
  }
}
