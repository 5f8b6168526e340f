/*
 * Produces RealConvertOrAcceptWorkflow objects from two providers, a client estimate service
 * helper and an EstimateToInvoiceConverter. get resolves both providers and forwards them to
 * newInstance, which calls the workflow constructor; create and the public constructor just store
 * the providers.
 */
package com.squareup.invoices.estimates.detail.accept;

import com.squareup.invoices.estimates.ClientEstimateServiceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConvertOrAcceptWorkflow_Factory implements Factory<RealConvertOrAcceptWorkflow> {
  private final Provider<ClientEstimateServiceHelper> clientEstimateServiceHelperProvider;

  /**
   * Any Provider<EstimateToInvoiceConverter> fits here, including an
   * EstimateToInvoiceConverter_Factory, since Factory extends Provider. In that case each get on
   * this factory also builds a fresh converter.
   */
  private final Provider<EstimateToInvoiceConverter> estimateToInvoiceConverterProvider;

  public RealConvertOrAcceptWorkflow_Factory(
      Provider<ClientEstimateServiceHelper> clientEstimateServiceHelperProvider,
      Provider<EstimateToInvoiceConverter> estimateToInvoiceConverterProvider) {
    this.clientEstimateServiceHelperProvider = clientEstimateServiceHelperProvider;
    this.estimateToInvoiceConverterProvider = estimateToInvoiceConverterProvider;
  }

  @Override
  public RealConvertOrAcceptWorkflow get() {
    // The helper is resolved before the converter, matching the workflow constructor's parameter
    // order.
    return newInstance(clientEstimateServiceHelperProvider.get(), estimateToInvoiceConverterProvider.get());
  }

  public static RealConvertOrAcceptWorkflow_Factory create(
      Provider<ClientEstimateServiceHelper> clientEstimateServiceHelperProvider,
      Provider<EstimateToInvoiceConverter> estimateToInvoiceConverterProvider) {
    return new RealConvertOrAcceptWorkflow_Factory(clientEstimateServiceHelperProvider, estimateToInvoiceConverterProvider);
  }

  public static RealConvertOrAcceptWorkflow newInstance(
      ClientEstimateServiceHelper clientEstimateServiceHelper,
      EstimateToInvoiceConverter estimateToInvoiceConverter) {
    return new RealConvertOrAcceptWorkflow(clientEstimateServiceHelper, estimateToInvoiceConverter);
  }
}
