/*
 * Dagger factory for PaymentPromptWorkflow, holding providers for BuyerAmountText, Analytics,
 * Features, TutorialCore and OfflineModeMonitor. The providers are only stored when the factory is
 * built through the constructor or create. Each get then resolves all five and passes them to
 * newInstance, which returns a new workflow.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import com.squareup.analytics.Analytics;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentPromptWorkflow_Factory implements Factory<PaymentPromptWorkflow> {
  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public PaymentPromptWorkflow_Factory(Provider<BuyerAmountText> buyerAmountTextProvider,
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // No null checks are made here, so a null provider surfaces only later, as a
    // NullPointerException when get calls it.
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  @Override
  public PaymentPromptWorkflow get() {
    // The order follows newInstance's parameters, and each provider is called once per get, so the
    // new workflow receives whatever those providers return at that moment.
    return newInstance(buyerAmountTextProvider.get(), analyticsProvider.get(), featuresProvider.get(), tutorialCoreProvider.get(), offlineModeMonitorProvider.get());
  }

  public static PaymentPromptWorkflow_Factory create(
      Provider<BuyerAmountText> buyerAmountTextProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new PaymentPromptWorkflow_Factory(buyerAmountTextProvider, analyticsProvider, featuresProvider, tutorialCoreProvider, offlineModeMonitorProvider);
  }

  // Lets callers that already hold the five dependencies build a workflow without any providers.
  public static PaymentPromptWorkflow newInstance(BuyerAmountText buyerAmountText,
      Analytics analytics, Features features, TutorialCore tutorialCore,
      OfflineModeMonitor offlineModeMonitor) {
    return new PaymentPromptWorkflow(buyerAmountText, analytics, features, tutorialCore, offlineModeMonitor);
  }
}
