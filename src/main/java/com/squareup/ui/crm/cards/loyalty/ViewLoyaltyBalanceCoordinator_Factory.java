/*
 * Builds a ViewLoyaltyBalanceCoordinator from runner, resources and points-terms formatter
 * providers. create stores the providers, and get resolves all three on every call and forwards
 * them to newInstance, which calls the constructor in the order runner, resources, formatter.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLoyaltyBalanceCoordinator_Factory implements Factory<ViewLoyaltyBalanceCoordinator> {
  private final Provider<ViewLoyaltyBalanceScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  public ViewLoyaltyBalanceCoordinator_Factory(
      Provider<ViewLoyaltyBalanceScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
  }

  @Override
  public ViewLoyaltyBalanceCoordinator get() {
    // Every get builds a new coordinator, and whether the runner or formatter is shared between
    // them depends only on how their providers are scoped.
    return newInstance(runnerProvider.get(), resProvider.get(), pointsTermsFormatterProvider.get());
  }

  public static ViewLoyaltyBalanceCoordinator_Factory create(
      Provider<ViewLoyaltyBalanceScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider) {
    return new ViewLoyaltyBalanceCoordinator_Factory(runnerProvider, resProvider, pointsTermsFormatterProvider);
  }

  /**
   * Lets callers that already hold the three values skip the providers.
   */
  public static ViewLoyaltyBalanceCoordinator newInstance(
      ViewLoyaltyBalanceScreen.Runner runner, Res res, PointsTermsFormatter pointsTermsFormatter) {
    return new ViewLoyaltyBalanceCoordinator(runner, res, pointsTermsFormatter);
  }
}
