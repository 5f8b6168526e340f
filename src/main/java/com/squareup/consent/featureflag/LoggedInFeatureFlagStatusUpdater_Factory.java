/*
 * Supplies LoggedInFeatureFlagStatusUpdater objects, each built around the
 * ConsentFeatureFlagsLoadStatus taken from flagsLoadStatusProvider. create() only wraps the
 * provider, so no dependency is touched until get() runs.
 */
package com.squareup.consent.featureflag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInFeatureFlagStatusUpdater_Factory implements Factory<LoggedInFeatureFlagStatusUpdater> {
  private final Provider<ConsentFeatureFlagsLoadStatus> flagsLoadStatusProvider;

  public LoggedInFeatureFlagStatusUpdater_Factory(
      Provider<ConsentFeatureFlagsLoadStatus> flagsLoadStatusProvider) {
    this.flagsLoadStatusProvider = flagsLoadStatusProvider;
  }

  @Override public LoggedInFeatureFlagStatusUpdater get() {
    // Whether several updaters end up sharing one load status depends only on what the provider
    // returns, because this factory adds no caching of its own.
    return newInstance(flagsLoadStatusProvider.get());
  }

  public static LoggedInFeatureFlagStatusUpdater_Factory create(
      Provider<ConsentFeatureFlagsLoadStatus> flagsLoadStatusProvider) {
    return new LoggedInFeatureFlagStatusUpdater_Factory(flagsLoadStatusProvider);
  }

  public static LoggedInFeatureFlagStatusUpdater newInstance(
      ConsentFeatureFlagsLoadStatus flagsLoadStatus) {
    return new LoggedInFeatureFlagStatusUpdater(flagsLoadStatus);
  }
}
