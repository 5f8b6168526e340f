/*
 * Builds ConsentTutorialSeed instances by resolving a ConsentBannerTutorial provider and passing
 * the tutorial to the seed's constructor through newInstance.
 */
package com.squareup.consent.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentTutorialSeed_Factory implements Factory<ConsentTutorialSeed> {
  private final Provider<ConsentBannerTutorial> tutorialProvider;

  public ConsentTutorialSeed_Factory(Provider<ConsentBannerTutorial> tutorialProvider) {
    this.tutorialProvider = tutorialProvider;
  }

  @Override
  public ConsentTutorialSeed get() {
    // The tutorial is resolved when the seed is created, so each get also asks the provider for a
    // tutorial.
    return newInstance(tutorialProvider.get());
  }

  public static ConsentTutorialSeed_Factory create(
      Provider<ConsentBannerTutorial> tutorialProvider) {
    return new ConsentTutorialSeed_Factory(tutorialProvider);
  }

  public static ConsentTutorialSeed newInstance(ConsentBannerTutorial tutorial) {
    return new ConsentTutorialSeed(tutorial);
  }
}
