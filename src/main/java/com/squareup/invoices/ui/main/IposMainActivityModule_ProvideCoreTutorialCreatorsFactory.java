/*
 * Adapts IposMainActivityModule.provideCoreTutorialCreators to Dagger's Factory interface by
 * holding providers for the disputes and consent banner creators. get resolves both providers on
 * each call and passes the values to the static provideCoreTutorialCreators, which forwards to the
 * module. Preconditions.checkNotNullFromProvides throws if the module returns null, so a null list
 * fails here rather than at a later use. Each get therefore yields a newly built list.
 */
package com.squareup.invoices.ui.main;

import com.squareup.consent.tutorial.ConsentBannerTutorialCreator;
import com.squareup.disputes.DisputesTutorialCreator;
import com.squareup.tutorialv2.TutorialCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IposMainActivityModule_ProvideCoreTutorialCreatorsFactory implements Factory<List<TutorialCreator>> {
  private final Provider<DisputesTutorialCreator> disputesTutorialCreatorProvider;

  private final Provider<ConsentBannerTutorialCreator> consentBannerTutorialCreatorProvider;

  public IposMainActivityModule_ProvideCoreTutorialCreatorsFactory(
      Provider<DisputesTutorialCreator> disputesTutorialCreatorProvider,
      Provider<ConsentBannerTutorialCreator> consentBannerTutorialCreatorProvider) {
    this.disputesTutorialCreatorProvider = disputesTutorialCreatorProvider;
    this.consentBannerTutorialCreatorProvider = consentBannerTutorialCreatorProvider;
  }

  @Override
  public List<TutorialCreator> get() {
    // Arguments pass disputes first, consent banner second, matching the module signature; the
    // module itself puts consent banner first in the list.
    return provideCoreTutorialCreators(disputesTutorialCreatorProvider.get(), consentBannerTutorialCreatorProvider.get());
  }

  public static IposMainActivityModule_ProvideCoreTutorialCreatorsFactory create(
      Provider<DisputesTutorialCreator> disputesTutorialCreatorProvider,
      Provider<ConsentBannerTutorialCreator> consentBannerTutorialCreatorProvider) {
    return new IposMainActivityModule_ProvideCoreTutorialCreatorsFactory(disputesTutorialCreatorProvider, consentBannerTutorialCreatorProvider);
  }

  public static List<TutorialCreator> provideCoreTutorialCreators(
      DisputesTutorialCreator disputesTutorialCreator,
      ConsentBannerTutorialCreator consentBannerTutorialCreator) {
    return Preconditions.checkNotNullFromProvides(IposMainActivityModule.provideCoreTutorialCreators(disputesTutorialCreator, consentBannerTutorialCreator));
  }
}
