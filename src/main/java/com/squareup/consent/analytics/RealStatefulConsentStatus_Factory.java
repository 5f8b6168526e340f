/*
 * Builds RealStatefulConsentStatus objects for Dagger by handing the ConsentStatus from
 * delegateProvider to the constructor on each get(), while newInstance() accepts a ready delegate
 * and skips the provider.
 */
package com.squareup.consent.analytics;

import com.squareup.consent.status.ConsentStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStatefulConsentStatus_Factory implements Factory<RealStatefulConsentStatus> {
  private final Provider<ConsentStatus> delegateProvider;

  public RealStatefulConsentStatus_Factory(Provider<ConsentStatus> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override public RealStatefulConsentStatus get() {
    // Every call looks the delegate up again and builds a new wrapper around it instead of reusing
    // an earlier result.
    return newInstance(delegateProvider.get());
  }

  public static RealStatefulConsentStatus_Factory create(
      Provider<ConsentStatus> delegateProvider) {
    return new RealStatefulConsentStatus_Factory(delegateProvider);
  }

  public static RealStatefulConsentStatus newInstance(ConsentStatus delegate) {
    return new RealStatefulConsentStatus(delegate);
  }
}
