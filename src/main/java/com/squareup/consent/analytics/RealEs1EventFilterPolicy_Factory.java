/*
 * Builds RealEs1EventFilterPolicy objects for Dagger: get() resolves the StatefulConsentStatus
 * provider and routes the value through newInstance(), which holds the only constructor call.
 */
package com.squareup.consent.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEs1EventFilterPolicy_Factory implements Factory<RealEs1EventFilterPolicy> {
  private final Provider<StatefulConsentStatus> consentStatusProvider;

  public RealEs1EventFilterPolicy_Factory(Provider<StatefulConsentStatus> consentStatusProvider) {
    this.consentStatusProvider = consentStatusProvider;
  }

  @Override public RealEs1EventFilterPolicy get() {
    // Each call resolves the provider anew and constructs a fresh policy; any sharing of the
    // consent status depends entirely on what the provider returns.
    return newInstance(consentStatusProvider.get());
  }

  public static RealEs1EventFilterPolicy_Factory create(
      Provider<StatefulConsentStatus> consentStatusProvider) {
    return new RealEs1EventFilterPolicy_Factory(consentStatusProvider);
  }

  public static RealEs1EventFilterPolicy newInstance(StatefulConsentStatus consentStatus) {
    return new RealEs1EventFilterPolicy(consentStatus);
  }
}
