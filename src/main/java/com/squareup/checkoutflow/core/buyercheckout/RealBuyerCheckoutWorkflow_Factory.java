/*
 * Dagger factory for RealBuyerCheckoutWorkflow. It combines an offline monitor, analytics, a
 * status-bar worker and six workflows: order permission, buyer cart, payment prompt, tip, card
 * reading and buyer language selection. The nine providers are stored by the constructor or create
 * and are not used until get. get resolves them in declaration order and passes them to
 * newInstance.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import com.squareup.analytics.Analytics;
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow;
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow;
import com.squareup.checkoutflow.core.tip.TipWorkflow;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.statusbar.workers.HideStatusBarWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealBuyerCheckoutWorkflow_Factory implements Factory<RealBuyerCheckoutWorkflow> {
  // Analytics and OfflineModeMonitor also appear among PaymentPromptWorkflow's dependencies;
  // whether both workflows receive one shared instance depends on how these providers are bound.
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HideStatusBarWorker> hideStatusBarWorkerProvider;

  // The field is named permissionWorkflowProvider but supplies an OrderPermissionWorkflow;
  // newInstance uses the same short name for its parameter.
  private final Provider<OrderPermissionWorkflow> permissionWorkflowProvider;

  private final Provider<BuyerCartWorkflow> buyerCartWorkflowProvider;

  // Supplies the type built by PaymentPromptWorkflow_Factory in this package; when wired to that
  // factory, every get here also resolves that workflow's five dependencies.
  private final Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider;

  private final Provider<TipWorkflow> tipWorkflowProvider;

  private final Provider<ReadCardWorkflow> readCardWorkflowProvider;

  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  // Only stores the providers and calls none of them, so building the factory does not depend on
  // any dependency being available.
  public RealBuyerCheckoutWorkflow_Factory(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider,
      Provider<BuyerCartWorkflow> buyerCartWorkflowProvider,
      Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider,
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider) {
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.hideStatusBarWorkerProvider = hideStatusBarWorkerProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.buyerCartWorkflowProvider = buyerCartWorkflowProvider;
    this.paymentPromptWorkflowProvider = paymentPromptWorkflowProvider;
    this.tipWorkflowProvider = tipWorkflowProvider;
    this.readCardWorkflowProvider = readCardWorkflowProvider;
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
  }

  @Override
  public RealBuyerCheckoutWorkflow get() {
    // Resolves all nine dependencies on each call in the order listed, then returns a new
    // workflow; an exception from any provider stops the remaining ones from being asked.
    return newInstance(offlineModeMonitorProvider.get(), analyticsProvider.get(), hideStatusBarWorkerProvider.get(), permissionWorkflowProvider.get(), buyerCartWorkflowProvider.get(), paymentPromptWorkflowProvider.get(), tipWorkflowProvider.get(), readCardWorkflowProvider.get(), buyerLanguageSelectionWorkflowProvider.get());
  }

  public static RealBuyerCheckoutWorkflow_Factory create(
      Provider<OfflineModeMonitor> offlineModeMonitorProvider, Provider<Analytics> analyticsProvider,
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider,
      Provider<BuyerCartWorkflow> buyerCartWorkflowProvider,
      Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider,
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider) {
    return new RealBuyerCheckoutWorkflow_Factory(offlineModeMonitorProvider, analyticsProvider, hideStatusBarWorkerProvider, permissionWorkflowProvider, buyerCartWorkflowProvider, paymentPromptWorkflowProvider, tipWorkflowProvider, readCardWorkflowProvider, buyerLanguageSelectionWorkflowProvider);
  }

  // Passes the nine dependencies straight to the RealBuyerCheckoutWorkflow constructor in the
  // order received, so the order used in get must follow this parameter list.
  public static RealBuyerCheckoutWorkflow newInstance(OfflineModeMonitor offlineModeMonitor,
      Analytics analytics, HideStatusBarWorker hideStatusBarWorker,
      OrderPermissionWorkflow permissionWorkflow, BuyerCartWorkflow buyerCartWorkflow,
      PaymentPromptWorkflow paymentPromptWorkflow, TipWorkflow tipWorkflow,
      ReadCardWorkflow readCardWorkflow,
      BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow) {
    return new RealBuyerCheckoutWorkflow(offlineModeMonitor, analytics, hideStatusBarWorker, permissionWorkflow, buyerCartWorkflow, paymentPromptWorkflow, tipWorkflow, readCardWorkflow, buyerLanguageSelectionWorkflow);
  }
}
