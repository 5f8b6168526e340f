/*
 * Supplies LogoSelectionWorkflow instances to Dagger, holding one provider for each of the
 * workflow's six constructor dependencies. get resolves every provider and passes the results to
 * newInstance, which calls the workflow constructor, so each get call yields a new workflow.
 * create only wraps the providers, and newInstance lets a caller build the workflow directly from
 * dependencies it already holds.
 */
package com.squareup.invoices.branding.logo;

import com.squareup.analytics.Analytics;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.branding.logo.util.MerchantProfileWorkerFactory;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoSelectionWorkflow_Factory implements Factory<LogoSelectionWorkflow> {
  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Only stores the providers; none is resolved until get runs, so building the factory does no
   * dependency lookups.
   */
  public LogoSelectionWorkflow_Factory(Provider<CameraHelper> cameraHelperProvider,
      Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.cameraHelperProvider = cameraHelperProvider;
    this.merchantProfileWorkerFactoryProvider = merchantProfileWorkerFactoryProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public LogoSelectionWorkflow get() {
    // Each provider is resolved once per get call, in the order newInstance expects its
    // parameters, so an unscoped dependency may be a fresh object for every workflow built.
    return newInstance(cameraHelperProvider.get(), merchantProfileWorkerFactoryProvider.get(), failureMessageFactoryProvider.get(), analyticsProvider.get(), resProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static LogoSelectionWorkflow_Factory create(Provider<CameraHelper> cameraHelperProvider,
      Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    // Static entry point for wiring code; like the constructor, it resolves none of the providers.
    return new LogoSelectionWorkflow_Factory(cameraHelperProvider, merchantProfileWorkerFactoryProvider, failureMessageFactoryProvider, analyticsProvider, resProvider, invoicesCdpLoggerProvider);
  }

  public static LogoSelectionWorkflow newInstance(CameraHelper cameraHelper,
      MerchantProfileWorkerFactory merchantProfileWorkerFactory,
      FailureMessageFactory failureMessageFactory, Analytics analytics, Res res,
      InvoicesCdpLogger invoicesCdpLogger) {
    // Dependencies pass straight through in the same order as the workflow constructor's
    // parameters, with no checks or defaults applied.
    return new LogoSelectionWorkflow(cameraHelper, merchantProfileWorkerFactory, failureMessageFactory, analytics, res, invoicesCdpLogger);
  }
}
