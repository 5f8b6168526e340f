/*
 * Builds RealRedeemRewardByCodeWorkflow objects for the dependency graph from five Providers held
 * by the factory. The constructor or create() only stores the providers. Each get() then asks
 * every provider for a value and forwards the values to newInstance(), which calls the workflow
 * constructor directly.
 */
package com.squareup.redeemrewards.bycode;

import com.squareup.loyalty.CouponsServiceHelper;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.settings.server.Features;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRedeemRewardByCodeWorkflow_Factory
    implements Factory<RealRedeemRewardByCodeWorkflow> {
  /**
   * The five provider fields are read only in get(), in the same order as the newInstance()
   * parameters.
   */
  private final Provider<Res> resProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<TransactionDiscountAdapter> holdsCouponsProvider;
  private final Provider<CouponsServiceHelper> couponsServiceHelperProvider;
  private final Provider<CouponDiscountFormatter> formatterProvider;

  public RealRedeemRewardByCodeWorkflow_Factory(
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<TransactionDiscountAdapter> holdsCouponsProvider,
      Provider<CouponsServiceHelper> couponsServiceHelperProvider,
      Provider<CouponDiscountFormatter> formatterProvider) {
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.holdsCouponsProvider = holdsCouponsProvider;
    this.couponsServiceHelperProvider = couponsServiceHelperProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public RealRedeemRewardByCodeWorkflow get() {
    return newInstance(
        resProvider.get(),
        featuresProvider.get(),
        holdsCouponsProvider.get(),
        couponsServiceHelperProvider.get(),
        formatterProvider.get());
  }

  /**
   * Does the same as the public constructor, taking the same arguments in the same order.
   */
  public static RealRedeemRewardByCodeWorkflow_Factory create(
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<TransactionDiscountAdapter> holdsCouponsProvider,
      Provider<CouponsServiceHelper> couponsServiceHelperProvider,
      Provider<CouponDiscountFormatter> formatterProvider) {
    return new RealRedeemRewardByCodeWorkflow_Factory(
        resProvider,
        featuresProvider,
        holdsCouponsProvider,
        couponsServiceHelperProvider,
        formatterProvider);
  }

  /**
   * Builds a workflow from values that are already resolved, without providers. The argument order
   * must match the workflow constructor: res, features, holdsCoupons, couponsServiceHelper,
   * formatter.
   */
  public static RealRedeemRewardByCodeWorkflow newInstance(
      Res res,
      Features features,
      TransactionDiscountAdapter holdsCoupons,
      CouponsServiceHelper couponsServiceHelper,
      CouponDiscountFormatter formatter) {
    return new RealRedeemRewardByCodeWorkflow(
        res,
        features,
        holdsCoupons,
        couponsServiceHelper,
        formatter);
  }
}
