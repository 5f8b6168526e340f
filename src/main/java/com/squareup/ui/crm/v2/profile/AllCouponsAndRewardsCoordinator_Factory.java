/*
 * Dagger factory for AllCouponsAndRewardsCoordinator. It keeps one Provider for each constructor
 * parameter, and each get() pulls a fresh value from all four and passes them to newInstance,
 * which calls the constructor. create wraps a set of providers in a factory, and newInstance
 * builds a coordinator from values already in hand. Because the coordinator's constructor calls
 * runner.getHoldsCoupons(), every get() makes that call too.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AllCouponsAndRewardsCoordinator_Factory implements Factory<AllCouponsAndRewardsCoordinator> {
  private final Provider<AllCouponsAndRewardsScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CouponDiscountFormatter> formatterProvider;

  private final Provider<Locale> localeProvider;

  public AllCouponsAndRewardsCoordinator_Factory(
      Provider<AllCouponsAndRewardsScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<CouponDiscountFormatter> formatterProvider, Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.formatterProvider = formatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AllCouponsAndRewardsCoordinator get() {
    // The argument order must match the constructor's order of runner, res, formatter, locale.
    // Each call produces a new coordinator.
    return newInstance(runnerProvider.get(), resProvider.get(), formatterProvider.get(), localeProvider.get());
  }

  public static AllCouponsAndRewardsCoordinator_Factory create(
      Provider<AllCouponsAndRewardsScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<CouponDiscountFormatter> formatterProvider, Provider<Locale> localeProvider) {
    return new AllCouponsAndRewardsCoordinator_Factory(runnerProvider, resProvider, formatterProvider, localeProvider);
  }

  public static AllCouponsAndRewardsCoordinator newInstance(AllCouponsAndRewardsScreen.Runner runner,
      Res res, CouponDiscountFormatter formatter, Locale locale) {
    return new AllCouponsAndRewardsCoordinator(runner, res, formatter, locale);
  }
}
