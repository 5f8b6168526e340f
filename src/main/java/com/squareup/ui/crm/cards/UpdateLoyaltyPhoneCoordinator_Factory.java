/*
 * Builds UpdateLoyaltyPhoneCoordinator instances from five providers, one per constructor
 * argument. get pulls a value from every provider on each call and passes them to newInstance,
 * which calls the constructor directly. create is the static way to build the factory itself.
 * Arguments are passed in the constructor's order, so runner, res, phoneHelper, errorsBar and
 * pointsTermsFormatter must keep that order in the constructor, create and newInstance alike.
 */
package com.squareup.ui.crm.cards;

import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLoyaltyPhoneCoordinator_Factory implements Factory<UpdateLoyaltyPhoneCoordinator> {
  private final Provider<UpdateLoyaltyPhoneScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<ErrorsBarPresenter> errorsBarProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  public UpdateLoyaltyPhoneCoordinator_Factory(
      Provider<UpdateLoyaltyPhoneScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.errorsBarProvider = errorsBarProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
  }

  @Override
  public UpdateLoyaltyPhoneCoordinator get() {
    // Each call asks every provider again. Whether coordinators share a dependency therefore
    // depends on how that provider is scoped, not on this factory.
    return newInstance(runnerProvider.get(), resProvider.get(), phoneHelperProvider.get(), errorsBarProvider.get(), pointsTermsFormatterProvider.get());
  }

  public static UpdateLoyaltyPhoneCoordinator_Factory create(
      Provider<UpdateLoyaltyPhoneScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider) {
    // Only wraps the providers; no provider is called until get runs.
    return new UpdateLoyaltyPhoneCoordinator_Factory(runnerProvider, resProvider, phoneHelperProvider, errorsBarProvider, pointsTermsFormatterProvider);
  }

  public static UpdateLoyaltyPhoneCoordinator newInstance(
      UpdateLoyaltyPhoneScreen.Runner runner, Res res, PhoneNumberHelper phoneHelper,
      ErrorsBarPresenter errorsBar, PointsTermsFormatter pointsTermsFormatter) {
    // Takes ready values and bypasses the providers, for callers that already hold the
    // dependencies.
    return new UpdateLoyaltyPhoneCoordinator(runner, res, phoneHelper, errorsBar, pointsTermsFormatter);
  }
}
