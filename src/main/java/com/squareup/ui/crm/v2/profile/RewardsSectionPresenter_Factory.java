/*
 * Builds RewardsSectionPresenter instances for dependency injection. It keeps one provider each
 * for the coupon formatter, resources, locale and runner. get asks each once, in that order, and
 * hands the values to newInstance, which calls the presenter's package-private constructor and
 * returns a new presenter every time. create is a static equivalent of the public constructor.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RewardsSectionPresenter_Factory implements Factory<RewardsSectionPresenter> {
  private final Provider<CouponDiscountFormatter> formatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ViewCustomerCoordinator.Runner> runnerProvider;

  public RewardsSectionPresenter_Factory(Provider<CouponDiscountFormatter> formatterProvider,
      Provider<Res> resProvider, Provider<Locale> localeProvider,
      Provider<ViewCustomerCoordinator.Runner> runnerProvider) {
    this.formatterProvider = formatterProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * Provider order here must match the constructor's parameter order: formatter, res, locale,
   * runner.
   */
  @Override
  public RewardsSectionPresenter get() {
    return newInstance(formatterProvider.get(), resProvider.get(), localeProvider.get(),
        runnerProvider.get());
  }

  public static RewardsSectionPresenter_Factory create(
      Provider<CouponDiscountFormatter> formatterProvider, Provider<Res> resProvider,
      Provider<Locale> localeProvider, Provider<ViewCustomerCoordinator.Runner> runnerProvider) {
    return new RewardsSectionPresenter_Factory(formatterProvider, resProvider, localeProvider,
        runnerProvider);
  }

  public static RewardsSectionPresenter newInstance(CouponDiscountFormatter formatter, Res res,
      Locale locale, ViewCustomerCoordinator.Runner runner) {
    return new RewardsSectionPresenter(formatter, res, locale, runner);
  }
}
