/*
 * Dagger factory that builds ManageCouponsAndRewardsCoordinator from four providers. get resolves
 * the runner, resources, coupon formatter and locale and hands them to newInstance, which calls
 * the injected constructor in that same order.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class ManageCouponsAndRewardsCoordinator_Factory implements Factory<ManageCouponsAndRewardsCoordinator> {
  private final Provider<ManageCouponsAndRewardsScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CouponDiscountFormatter> formatterProvider;

  private final Provider<Locale> localeProvider;

  public ManageCouponsAndRewardsCoordinator_Factory(
      Provider<ManageCouponsAndRewardsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CouponDiscountFormatter> formatterProvider,
      Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.formatterProvider = formatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ManageCouponsAndRewardsCoordinator get() {
    // Each call resolves every provider again and returns a new coordinator; nothing is cached
    // here.
    return newInstance(runnerProvider.get(), resProvider.get(), formatterProvider.get(), localeProvider.get());
  }

  public static ManageCouponsAndRewardsCoordinator_Factory create(
      Provider<ManageCouponsAndRewardsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CouponDiscountFormatter> formatterProvider,
      Provider<Locale> localeProvider) {
    // Only stores the providers; none of them is invoked until get runs.
    return new ManageCouponsAndRewardsCoordinator_Factory(
        runnerProvider, resProvider, formatterProvider, localeProvider);
  }

  public static ManageCouponsAndRewardsCoordinator newInstance(
      ManageCouponsAndRewardsScreen.Runner runner,
      Res res,
      CouponDiscountFormatter formatter,
      Locale locale) {
    // The constructor calls runner.getHoldsCoupons() at once, so the runner must already be able
    // to answer when this runs.
    return new ManageCouponsAndRewardsCoordinator(runner, res, formatter, locale);
  }
}
