/*
 * Supplies RealCheckoutCompleteWorkflow objects to Dagger. The constructor stores providers for a
 * MerchantImageWorkflow and for Analytics, and get() resolves both on each call and passes them to
 * newInstance, which calls the workflow constructor directly.
 */
package com.squareup.checkoutflow.core.complete;

import com.squareup.analytics.Analytics;
import com.squareup.merchantimages.MerchantImageWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutCompleteWorkflow_Factory implements Factory<RealCheckoutCompleteWorkflow> {
  private final Provider<MerchantImageWorkflow> merchantImageWorkflowProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealCheckoutCompleteWorkflow_Factory(
      Provider<MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<Analytics> analyticsProvider) {
    this.merchantImageWorkflowProvider = merchantImageWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealCheckoutCompleteWorkflow get() {
    // The merchant image workflow is fetched first, then analytics. Both are fetched again on
    // every call, so each returned workflow is a new object.
    return newInstance(merchantImageWorkflowProvider.get(), analyticsProvider.get());
  }

  public static RealCheckoutCompleteWorkflow_Factory create(
      Provider<MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealCheckoutCompleteWorkflow_Factory(merchantImageWorkflowProvider, analyticsProvider);
  }

  /**
   * Argument order matches the RealCheckoutCompleteWorkflow constructor: image workflow first,
   * analytics second.
   */
  public static RealCheckoutCompleteWorkflow newInstance(
      MerchantImageWorkflow merchantImageWorkflow, Analytics analytics) {
    return new RealCheckoutCompleteWorkflow(merchantImageWorkflow, analytics);
  }
}
