/*
 * Builds AppleVasAndAddedTendersWorkflow objects from five dependency providers. The constructor
 * or create() stores the providers; get() then asks each provider for a value and passes the five
 * values to newInstance(), which hands them to the workflow constructor in the same fixed order.
 * Nothing is cached here, so every get() call yields a new workflow.
 */
package com.squareup.loyalty.vaspayment;

import com.squareup.loyalty.analytics.LoyaltyAppleVasAnalytics;
import com.squareup.passes.AnonymousPassProvider;
import com.squareup.passes.PassesServiceHelper;
import com.squareup.payment.CrmBillPaymentListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleVasAndAddedTendersWorkflow_Factory
    implements Factory<AppleVasAndAddedTendersWorkflow> {
  private final Provider<AnonymousPassProvider> anonymousPassProvider;

  private final Provider<AppleVasPaymentModeCheckInEvents>
      appleVasPaymentModeCheckInEventsProvider;

  private final Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider;

  private final Provider<LoyaltyAppleVasAnalytics> loyaltyAppleVasAnalyticsProvider;

  private final Provider<PassesServiceHelper> passesServiceHelperProvider;

  public AppleVasAndAddedTendersWorkflow_Factory(
      Provider<AnonymousPassProvider> anonymousPassProvider,
      Provider<AppleVasPaymentModeCheckInEvents> appleVasPaymentModeCheckInEventsProvider,
      Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider,
      Provider<LoyaltyAppleVasAnalytics> loyaltyAppleVasAnalyticsProvider,
      Provider<PassesServiceHelper> passesServiceHelperProvider) {
    // The providers are only stored here and none is called yet, so a null provider goes unnoticed
    // until get() calls it and fails with a NullPointerException.
    this.anonymousPassProvider = anonymousPassProvider;
    this.appleVasPaymentModeCheckInEventsProvider = appleVasPaymentModeCheckInEventsProvider;
    this.crmBillPaymentListenerProvider = crmBillPaymentListenerProvider;
    this.loyaltyAppleVasAnalyticsProvider = loyaltyAppleVasAnalyticsProvider;
    this.passesServiceHelperProvider = passesServiceHelperProvider;
  }

  @Override
  public AppleVasAndAddedTendersWorkflow get() {
    // Each call asks all five providers once, in constructor order; whether two workflows share a
    // dependency depends on what each provider returns, not on this factory.
    return newInstance(
        anonymousPassProvider.get(),
        appleVasPaymentModeCheckInEventsProvider.get(),
        crmBillPaymentListenerProvider.get(),
        loyaltyAppleVasAnalyticsProvider.get(),
        passesServiceHelperProvider.get());
  }

  /**
   * Returns a new factory on every call, the same as calling the constructor with these providers.
   */
  public static AppleVasAndAddedTendersWorkflow_Factory create(
      Provider<AnonymousPassProvider> anonymousPassProvider,
      Provider<AppleVasPaymentModeCheckInEvents> appleVasPaymentModeCheckInEventsProvider,
      Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider,
      Provider<LoyaltyAppleVasAnalytics> loyaltyAppleVasAnalyticsProvider,
      Provider<PassesServiceHelper> passesServiceHelperProvider) {
    return new AppleVasAndAddedTendersWorkflow_Factory(
        anonymousPassProvider,
        appleVasPaymentModeCheckInEventsProvider,
        crmBillPaymentListenerProvider,
        loyaltyAppleVasAnalyticsProvider,
        passesServiceHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that already holds the objects can
   * build a workflow without any providers.
   */
  public static AppleVasAndAddedTendersWorkflow newInstance(
      AnonymousPassProvider anonymousPassProvider,
      AppleVasPaymentModeCheckInEvents appleVasPaymentModeCheckInEvents,
      CrmBillPaymentListener crmBillPaymentListener,
      LoyaltyAppleVasAnalytics loyaltyAppleVasAnalytics,
      PassesServiceHelper passesServiceHelper) {
    return new AppleVasAndAddedTendersWorkflow(
        anonymousPassProvider,
        appleVasPaymentModeCheckInEvents,
        crmBillPaymentListener,
        loyaltyAppleVasAnalytics,
        passesServiceHelper);
  }
}
