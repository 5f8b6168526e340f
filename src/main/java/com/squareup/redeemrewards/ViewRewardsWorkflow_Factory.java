/*
 * Builds ViewRewardsWorkflow, the view-rewards child that RealRedeemRewardWorkflow_Factory injects
 * into the parent workflow. Its five inputs are string resources, the loyalty service helper, a
 * coupon discount formatter, a points terms formatter and checkout analytics. The constructor and
 * create only keep providers; get() resolves them in one pass, and newInstance runs the
 * constructor.
 */
package com.squareup.redeemrewards;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.analytics.LoyaltyCheckoutAnalytics;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewRewardsWorkflow_Factory implements Factory<ViewRewardsWorkflow> {
  private final Provider<Res> resProvider;

  /**
   * This is the same LoyaltyServiceHelper type that the parent workflow receives; whether the two
   * get one instance is up to the provider.
   */
  private final Provider<LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<CouponDiscountFormatter> couponDiscountFormatterProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider;

  public ViewRewardsWorkflow_Factory(
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<CouponDiscountFormatter> couponDiscountFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider) {
    this.resProvider = resProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.couponDiscountFormatterProvider = couponDiscountFormatterProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.loyaltyCheckoutAnalyticsProvider = loyaltyCheckoutAnalyticsProvider;
  }

  @Override
  public ViewRewardsWorkflow get() {
    // Each call returns a new workflow, with every provider asked once, in the constructor's
    // parameter order.
    return newInstance(
        resProvider.get(),
        loyaltyProvider.get(),
        couponDiscountFormatterProvider.get(),
        pointsTermsFormatterProvider.get(),
        loyaltyCheckoutAnalyticsProvider.get());
  }

  public static ViewRewardsWorkflow_Factory create(
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<CouponDiscountFormatter> couponDiscountFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider) {
    return new ViewRewardsWorkflow_Factory(
        resProvider,
        loyaltyProvider,
        couponDiscountFormatterProvider,
        pointsTermsFormatterProvider,
        loyaltyCheckoutAnalyticsProvider);
  }

  /**
   * Values go to the ViewRewardsWorkflow constructor in the order received, so callers must keep
   * res, loyalty, the two formatters and analytics in this sequence.
   */
  public static ViewRewardsWorkflow newInstance(
      Res res,
      LoyaltyServiceHelper loyalty,
      CouponDiscountFormatter couponDiscountFormatter,
      PointsTermsFormatter pointsTermsFormatter,
      LoyaltyCheckoutAnalytics loyaltyCheckoutAnalytics) {
    return new ViewRewardsWorkflow(
        res,
        loyalty,
        couponDiscountFormatter,
        pointsTermsFormatter,
        loyaltyCheckoutAnalytics);
  }
}
