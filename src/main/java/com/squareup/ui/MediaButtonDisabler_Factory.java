/*
 * Builds a MediaButtonDisabler for Dagger. get asks the provider for an Application on every call
 * and passes it to newInstance, so each call returns a new disabler.
 */
package com.squareup.ui;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaButtonDisabler_Factory implements Factory<MediaButtonDisabler> {
  private final Provider<Application> applicationProvider;

  public MediaButtonDisabler_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaButtonDisabler get() {
    return newInstance(applicationProvider.get());
  }

  public static MediaButtonDisabler_Factory create(Provider<Application> applicationProvider) {
    return new MediaButtonDisabler_Factory(applicationProvider);
  }

  /**
   * This lets callers build a disabler directly from an Application.
   */
  public static MediaButtonDisabler newInstance(Application context) {
    return new MediaButtonDisabler(context);
  }
}
