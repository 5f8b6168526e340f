/*
 * Builds PosPaymentFlowHistoryFactory from three providers. get() resolves each provider once and
 * passes the values to newInstance, which calls the constructor directly. create() only wraps the
 * providers, so nothing is resolved until get() is called.
 */
package com.squareup.orderentry;

import com.squareup.api.ApiRequestController;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.ui.main.Home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPaymentFlowHistoryFactory_Factory implements Factory<PosPaymentFlowHistoryFactory> {
  private final Provider<ApiRequestController> apiRequestControllerProvider;

  private final Provider<Home> homeProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  public PosPaymentFlowHistoryFactory_Factory(
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<Home> homeProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider) {
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.homeProvider = homeProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
  }

  @Override
  public PosPaymentFlowHistoryFactory get() {
    // Every get() builds a new object; this factory keeps no instance between calls.
    return newInstance(
        apiRequestControllerProvider.get(), homeProvider.get(), invoicesAppletRunnerProvider.get());
  }

  public static PosPaymentFlowHistoryFactory_Factory create(
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<Home> homeProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider) {
    return new PosPaymentFlowHistoryFactory_Factory(
        apiRequestControllerProvider, homeProvider, invoicesAppletRunnerProvider);
  }

  /**
   * Lets callers that already hold the three values build the object without providers.
   */
  public static PosPaymentFlowHistoryFactory newInstance(
      ApiRequestController apiRequestController,
      Home home,
      InvoicesAppletRunner invoicesAppletRunner) {
    return new PosPaymentFlowHistoryFactory(
        apiRequestController, home, invoicesAppletRunner);
  }
}
