/*
 * Wires RealRedeemRewardWorkflow, which takes eleven dependencies. These are three child workflows
 * (redeem by code, view rewards, add eligible item for coupon), string resources, the coupon
 * holder and the current Transaction, the Rolodex and loyalty service helpers, loyalty settings, a
 * directory permission checker and checkout analytics. Each dependency is held as a Provider and
 * resolved only inside get(), so building this factory triggers no lookups. get() resolves all
 * eleven in one pass and forwards them to newInstance, the one place the workflow's constructor is
 * called.
 */
package com.squareup.redeemrewards;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.analytics.LoyaltyCheckoutAnalytics;
import com.squareup.payment.Transaction;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponWorkflow;
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeWorkflow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRedeemRewardWorkflow_Factory
    implements Factory<RealRedeemRewardWorkflow> {
  private final Provider<RedeemRewardByCodeWorkflow> redeemRewardByCodeWorkflowProvider;

  /**
   * This is the view-rewards child workflow; its own constructor inputs are the five values that
   * ViewRewardsWorkflow_Factory passes.
   */
  private final Provider<ViewRewardsWorkflow> viewRewardsWorkflowProvider;

  private final Provider<AddEligibleItemForCouponWorkflow> addEligibleItemForCouponWorkflowProvider;

  private final Provider<Res> resProvider;

  private final Provider<HoldsCoupons> holdsCouponsProvider;

  /**
   * Transaction is also what RealRedeemRewardsFlow_Factory hands to its flow, so both objects see
   * the same transaction only when this provider returns a shared instance.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * LoyaltyServiceHelper and LoyaltyCheckoutAnalytics are requested by ViewRewardsWorkflow_Factory
   * too, so the parent workflow and its view-rewards child each fetch them separately from their
   * providers.
   */
  private final Provider<LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider;

  /**
   * The constructor only stores providers and calls no get(), so a dependency that cannot be built
   * fails when get() runs, not when this factory is created.
   */
  public RealRedeemRewardWorkflow_Factory(
      Provider<RedeemRewardByCodeWorkflow> redeemRewardByCodeWorkflowProvider,
      Provider<ViewRewardsWorkflow> viewRewardsWorkflowProvider,
      Provider<AddEligibleItemForCouponWorkflow> addEligibleItemForCouponWorkflowProvider,
      Provider<Res> resProvider,
      Provider<HoldsCoupons> holdsCouponsProvider,
      Provider<Transaction> transactionProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider) {
    this.redeemRewardByCodeWorkflowProvider = redeemRewardByCodeWorkflowProvider;
    this.viewRewardsWorkflowProvider = viewRewardsWorkflowProvider;
    this.addEligibleItemForCouponWorkflowProvider = addEligibleItemForCouponWorkflowProvider;
    this.resProvider = resProvider;
    this.holdsCouponsProvider = holdsCouponsProvider;
    this.transactionProvider = transactionProvider;
    this.rolodexProvider = rolodexProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.loyaltyCheckoutAnalyticsProvider = loyaltyCheckoutAnalyticsProvider;
  }

  @Override
  public RealRedeemRewardWorkflow get() {
    // Each of the eleven providers is invoked exactly once per call, in declaration order, and a
    // fresh RealRedeemRewardWorkflow is returned every time. Reuse of any child object depends on
    // its provider, not on this class.
    return newInstance(
        redeemRewardByCodeWorkflowProvider.get(),
        viewRewardsWorkflowProvider.get(),
        addEligibleItemForCouponWorkflowProvider.get(),
        resProvider.get(),
        holdsCouponsProvider.get(),
        transactionProvider.get(),
        rolodexProvider.get(),
        loyaltyProvider.get(),
        loyaltySettingsProvider.get(),
        permissionCheckerProvider.get(),
        loyaltyCheckoutAnalyticsProvider.get());
  }

  /**
   * Has the same effect as the constructor. The eleven providers must be given in this exact order
   * because they are passed on by position.
   */
  public static RealRedeemRewardWorkflow_Factory create(
      Provider<RedeemRewardByCodeWorkflow> redeemRewardByCodeWorkflowProvider,
      Provider<ViewRewardsWorkflow> viewRewardsWorkflowProvider,
      Provider<AddEligibleItemForCouponWorkflow> addEligibleItemForCouponWorkflowProvider,
      Provider<Res> resProvider,
      Provider<HoldsCoupons> holdsCouponsProvider,
      Provider<Transaction> transactionProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<LoyaltyCheckoutAnalytics> loyaltyCheckoutAnalyticsProvider) {
    return new RealRedeemRewardWorkflow_Factory(
        redeemRewardByCodeWorkflowProvider,
        viewRewardsWorkflowProvider,
        addEligibleItemForCouponWorkflowProvider,
        resProvider,
        holdsCouponsProvider,
        transactionProvider,
        rolodexProvider,
        loyaltyProvider,
        loyaltySettingsProvider,
        permissionCheckerProvider,
        loyaltyCheckoutAnalyticsProvider);
  }

  /**
   * Builds the workflow directly from resolved values, skipping providers. The argument order
   * mirrors the RealRedeemRewardWorkflow constructor one for one.
   */
  public static RealRedeemRewardWorkflow newInstance(
      RedeemRewardByCodeWorkflow redeemRewardByCodeWorkflow,
      ViewRewardsWorkflow viewRewardsWorkflow,
      AddEligibleItemForCouponWorkflow addEligibleItemForCouponWorkflow,
      Res res,
      HoldsCoupons holdsCoupons,
      Transaction transaction,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      LoyaltySettings loyaltySettings,
      DirectoryPermissionChecker permissionChecker,
      LoyaltyCheckoutAnalytics loyaltyCheckoutAnalytics) {
    return new RealRedeemRewardWorkflow(
        redeemRewardByCodeWorkflow,
        viewRewardsWorkflow,
        addEligibleItemForCouponWorkflow,
        res,
        holdsCoupons,
        transaction,
        rolodex,
        loyalty,
        loyaltySettings,
        permissionChecker,
        loyaltyCheckoutAnalytics);
  }
}
