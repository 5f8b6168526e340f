/*
 * Builds ConsentBannerTutorialCreator instances for injection from two javax.inject providers kept
 * as fields. create wraps the providers in a factory, get builds one creator per call, and
 * newInstance is the shared constructor path.
 */
package com.squareup.consent.tutorial;

import com.squareup.consent.ConsentBannerStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentBannerTutorialCreator_Factory implements Factory<ConsentBannerTutorialCreator> {
  private final Provider<ConsentBannerStatus> consentBannerStatusProvider;

  private final Provider<ConsentTutorialSeed> consentTutorialSeedProvider;

  public ConsentBannerTutorialCreator_Factory(
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<ConsentTutorialSeed> consentTutorialSeedProvider) {
    this.consentBannerStatusProvider = consentBannerStatusProvider;
    this.consentTutorialSeedProvider = consentTutorialSeedProvider;
  }

  @Override
  public ConsentBannerTutorialCreator get() {
    // Only the status is resolved here. The seed provider is passed on unresolved, so building a
    // creator does not build a ConsentTutorialSeed.
    return newInstance(consentBannerStatusProvider.get(), consentTutorialSeedProvider);
  }

  public static ConsentBannerTutorialCreator_Factory create(
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<ConsentTutorialSeed> consentTutorialSeedProvider) {
    return new ConsentBannerTutorialCreator_Factory(
        consentBannerStatusProvider, consentTutorialSeedProvider);
  }

  /**
   * Takes the seed as a Provider rather than a value, matching the creator's constructor.
   */
  public static ConsentBannerTutorialCreator newInstance(
      ConsentBannerStatus consentBannerStatus,
      Provider<ConsentTutorialSeed> consentTutorialSeedProvider) {
    return new ConsentBannerTutorialCreator(consentBannerStatus, consentTutorialSeedProvider);
  }
}
