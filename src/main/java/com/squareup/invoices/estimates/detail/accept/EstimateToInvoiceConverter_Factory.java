/*
 * Supplies EstimateToInvoiceConverter instances through Dagger's Factory interface, wiring in an
 * estimate service helper, an invoice service helper, a failure message factory and resources. The
 * constructor only stores the four providers. get pulls one value from each, in field order, and
 * hands them to newInstance, which invokes the converter constructor. Because Factory extends
 * Provider, an instance of this class can itself serve as the converter provider that
 * RealConvertOrAcceptWorkflow_Factory takes.
 */
package com.squareup.invoices.estimates.detail.accept;

import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.estimates.ClientEstimateServiceHelper;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateToInvoiceConverter_Factory implements Factory<EstimateToInvoiceConverter> {
  private final Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider;

  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<Res> resProvider;

  public EstimateToInvoiceConverter_Factory(
      Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Res> resProvider) {
    this.estimateServiceHelperProvider = estimateServiceHelperProvider;
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EstimateToInvoiceConverter get() {
    // Providers are resolved on every get, so two calls may receive distinct helpers unless the
    // bindings are scoped. If any provider throws, the exception propagates out of get and no
    // converter is built.
    return newInstance(estimateServiceHelperProvider.get(), clientInvoiceServiceHelperProvider.get(), failureMessageFactoryProvider.get(), resProvider.get());
  }

  public static EstimateToInvoiceConverter_Factory create(
      Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Res> resProvider) {
    // create only wraps the providers; resolution waits until get is called.
    return new EstimateToInvoiceConverter_Factory(estimateServiceHelperProvider, clientInvoiceServiceHelperProvider, failureMessageFactoryProvider, resProvider);
  }

  public static EstimateToInvoiceConverter newInstance(
      ClientEstimateServiceHelper estimateServiceHelper,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      FailureMessageFactory failureMessageFactory, Res res) {
    return new EstimateToInvoiceConverter(estimateServiceHelper, clientInvoiceServiceHelper, failureMessageFactory, res);
  }
}
