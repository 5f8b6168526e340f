/*
 * Creates InvoicesOnboardingRunner objects for Dagger from thirteen dependencies. The constructor
 * stores one provider per dependency without resolving any. get() resolves all of them on each
 * call and passes the values to newInstance, which is the single place the runner's constructor is
 * called. create() builds the factory from providers, while newInstance serves callers that
 * already hold the values.
 */
package com.squareup.invoices.onboarding.ui;

import com.squareup.analytics.Analytics;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.onboarding.ui.customization.InvoicesOnboardingHelper;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.picasso.Picasso;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.onboarding.ModelHolder;
import com.squareup.ui.onboarding.OnboardingActivityRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InvoicesOnboardingRunner_Factory implements Factory<InvoicesOnboardingRunner> {
  private final Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<MerchantProfileState> merchantProfileStateProvider;

  /**
   * InvoicesOnboardingHelper has its own factory, InvoicesOnboardingHelper_Factory, so resolving
   * this provider can in turn resolve that helper's seven dependencies.
   */
  private final Provider<InvoicesOnboardingHelper> invoicesOnboardingHelperProvider;

  private final Provider<ModelHolder> modelHolderProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Only the field name marks this Scheduler as the main one; the Provider<Scheduler> type alone
   * does not say which scheduler it returns.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public InvoicesOnboardingRunner_Factory(
      Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider,
      Provider<InvoicesOnboardingHelper> invoicesOnboardingHelperProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<CameraHelper> cameraHelperProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    // No provider is called here, so an exception thrown while creating a dependency surfaces only
    // when get() runs, not when the factory is built.
    this.onboardingActivityRunnerProvider = onboardingActivityRunnerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.merchantProfileStateProvider = merchantProfileStateProvider;
    this.invoicesOnboardingHelperProvider = invoicesOnboardingHelperProvider;
    this.modelHolderProvider = modelHolderProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.picassoProvider = picassoProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public InvoicesOnboardingRunner get() {
    // Each call asks all thirteen providers again, in parameter order from
    // onboardingActivityRunner to invoicesCdpLogger. Whether the values are fresh or shared
    // depends on each provider's scoping, and an exception from one stops every provider after it.
    return newInstance(onboardingActivityRunnerProvider.get(), accountStatusSettingsProvider.get(), merchantProfileStateProvider.get(), invoicesOnboardingHelperProvider.get(), modelHolderProvider.get(), cameraHelperProvider.get(), picassoProvider.get(), mainSchedulerProvider.get(), flowProvider.get(), analyticsProvider.get(), resProvider.get(), featuresProvider.get(), invoicesCdpLoggerProvider.get());
  }

  /**
   * Static construction path for wiring code; like the constructor it delegates to, it resolves
   * none of the providers.
   */
  public static InvoicesOnboardingRunner_Factory create(
      Provider<OnboardingActivityRunner> onboardingActivityRunnerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider,
      Provider<InvoicesOnboardingHelper> invoicesOnboardingHelperProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<CameraHelper> cameraHelperProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoicesOnboardingRunner_Factory(onboardingActivityRunnerProvider, accountStatusSettingsProvider, merchantProfileStateProvider, invoicesOnboardingHelperProvider, modelHolderProvider, cameraHelperProvider, picassoProvider, mainSchedulerProvider, flowProvider, analyticsProvider, resProvider, featuresProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Callers holding all thirteen values can build a runner here without any providers. get() uses
   * the same path, so both ways construct the runner identically.
   */
  public static InvoicesOnboardingRunner newInstance(
      OnboardingActivityRunner onboardingActivityRunner,
      AccountStatusSettings accountStatusSettings, MerchantProfileState merchantProfileState,
      InvoicesOnboardingHelper invoicesOnboardingHelper, ModelHolder modelHolder,
      CameraHelper cameraHelper, Picasso picasso, Scheduler mainScheduler, Flow flow,
      Analytics analytics, Res res, Features features,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new InvoicesOnboardingRunner(onboardingActivityRunner, accountStatusSettings, merchantProfileState, invoicesOnboardingHelper, modelHolder, cameraHelper, picasso, mainScheduler, flow, analytics, res, features, invoicesCdpLogger);
  }
}
