/*
 * Builds RealCdpEventFilterPolicy objects for Dagger by taking a StatefulConsentStatus from the
 * stored provider on each get() and passing it to the constructor, while newInstance() builds one
 * directly from a value the caller already has.
 */
package com.squareup.consent.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCdpEventFilterPolicy_Factory implements Factory<RealCdpEventFilterPolicy> {
  private final Provider<StatefulConsentStatus> consentStatusProvider;

  public RealCdpEventFilterPolicy_Factory(Provider<StatefulConsentStatus> consentStatusProvider) {
    this.consentStatusProvider = consentStatusProvider;
  }

  @Override public RealCdpEventFilterPolicy get() {
    // The provider is asked again on every call, and a new policy is constructed each time, so
    // this factory keeps no instance of its own.
    return newInstance(consentStatusProvider.get());
  }

  public static RealCdpEventFilterPolicy_Factory create(
      Provider<StatefulConsentStatus> consentStatusProvider) {
    return new RealCdpEventFilterPolicy_Factory(consentStatusProvider);
  }

  public static RealCdpEventFilterPolicy newInstance(StatefulConsentStatus consentStatus) {
    return new RealCdpEventFilterPolicy(consentStatus);
  }
}
