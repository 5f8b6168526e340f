/*
 * Builds ReviewCustomerForMergingCoordinator instances under Dagger's Factory contract, taking the
 * screen runner, resources and personal-information renderer from three providers. The static
 * create method wraps the providers in a factory. Each get call then pulls one value from every
 * provider and passes them to newInstance, which calls the coordinator's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewCustomerForMergingCoordinator_Factory implements Factory<ReviewCustomerForMergingCoordinator> {
  private final Provider<ReviewCustomerForMergingScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider;

  public ReviewCustomerForMergingCoordinator_Factory(Provider<ReviewCustomerForMergingScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.personalInformationViewDataRendererProvider = personalInformationViewDataRendererProvider;
  }

  @Override
  public ReviewCustomerForMergingCoordinator get() {
    // Every call asks each provider again, so whether the coordinator gets shared or fresh
    // dependencies depends on how each provider is scoped; the arguments must stay in the order
    // newInstance expects.
    return newInstance(runnerProvider.get(), resProvider.get(), personalInformationViewDataRendererProvider.get());
  }

  public static ReviewCustomerForMergingCoordinator_Factory create(
      Provider<ReviewCustomerForMergingScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider) {
    return new ReviewCustomerForMergingCoordinator_Factory(runnerProvider, resProvider, personalInformationViewDataRendererProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a coordinator without going
   * through providers.
   */
  public static ReviewCustomerForMergingCoordinator newInstance(
      ReviewCustomerForMergingScreen.Runner runner, Res res,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer) {
    return new ReviewCustomerForMergingCoordinator(runner, res, personalInformationViewDataRenderer);
  }
}
