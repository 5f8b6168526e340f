/*
 * Supplies FeatureFlagInterceptor instances to Dagger. create and the constructor only store the
 * two dependency providers, and each get call reads both providers and passes their values to
 * newInstance, which calls the interceptor's constructor.
 */
package com.squareup.shark;

import com.squareup.accountstatus.AccountStatusUpdateTracker;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagInterceptor_Factory implements Factory<FeatureFlagInterceptor> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusUpdateTracker> accountStatusUpdateTrackerProvider;

  public FeatureFlagInterceptor_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusUpdateTracker> accountStatusUpdateTrackerProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusUpdateTrackerProvider = accountStatusUpdateTrackerProvider;
  }

  @Override
  public FeatureFlagInterceptor get() {
    // Java evaluates the arguments left to right, so the features provider is queried before the
    // tracker provider. A new interceptor is built on every call, sharing its dependencies with
    // other objects only as far as those providers' own scoping does.
    return newInstance(featuresProvider.get(), accountStatusUpdateTrackerProvider.get());
  }

  public static FeatureFlagInterceptor_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusUpdateTracker> accountStatusUpdateTrackerProvider) {
    return new FeatureFlagInterceptor_Factory(featuresProvider, accountStatusUpdateTrackerProvider);
  }

  public static FeatureFlagInterceptor newInstance(Features features,
      AccountStatusUpdateTracker accountStatusUpdateTracker) {
    return new FeatureFlagInterceptor(features, accountStatusUpdateTracker);
  }
}
