/*
 * Builds RealEs2EventFilterPolicy objects for Dagger from the StatefulConsentStatus supplied by
 * consentStatusProvider, with create() only wrapping the provider so no lookup happens before
 * get().
 */
package com.squareup.consent.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEs2EventFilterPolicy_Factory implements Factory<RealEs2EventFilterPolicy> {
  private final Provider<StatefulConsentStatus> consentStatusProvider;

  public RealEs2EventFilterPolicy_Factory(Provider<StatefulConsentStatus> consentStatusProvider) {
    this.consentStatusProvider = consentStatusProvider;
  }

  @Override public RealEs2EventFilterPolicy get() {
    // There is no caching here, so two get() calls give two distinct policies, each wrapping
    // whatever status the provider hands back at that moment.
    return newInstance(consentStatusProvider.get());
  }

  public static RealEs2EventFilterPolicy_Factory create(
      Provider<StatefulConsentStatus> consentStatusProvider) {
    return new RealEs2EventFilterPolicy_Factory(consentStatusProvider);
  }

  public static RealEs2EventFilterPolicy newInstance(StatefulConsentStatus consentStatus) {
    return new RealEs2EventFilterPolicy(consentStatus);
  }
}
