/*
 * Provides RealExperimentsConsent from a ConsentStatus. The factory holds a Provider of
 * ConsentStatus. Each get() resolves it and hands the value to newInstance, which builds a fresh
 * consent object. If the Provider is unscoped, each call may see a different status instance.
 */
package com.squareup.experiments.config;

import com.squareup.consent.status.ConsentStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealExperimentsConsent_Factory implements Factory<RealExperimentsConsent> {
  private final Provider<ConsentStatus> consentStatusProvider;

  public RealExperimentsConsent_Factory(Provider<ConsentStatus> consentStatusProvider) {
    this.consentStatusProvider = consentStatusProvider;
  }

  @Override
  public RealExperimentsConsent get() {
    return newInstance(consentStatusProvider.get());
  }

  public static RealExperimentsConsent_Factory create(
      Provider<ConsentStatus> consentStatusProvider) {
    return new RealExperimentsConsent_Factory(consentStatusProvider);
  }

  public static RealExperimentsConsent newInstance(ConsentStatus consentStatus) {
    return new RealExperimentsConsent(consentStatus);
  }
}
