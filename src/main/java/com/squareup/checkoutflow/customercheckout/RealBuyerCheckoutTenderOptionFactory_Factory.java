/*
 * Builds RealBuyerCheckoutTenderOptionFactory from the Application, a BillBuyerCheckoutWorkflow, a
 * TenderPaymentResultHandler and a MerchantCountryCodeProvider. get resolves three of these at
 * once and wraps the result handler in a Lazy, so the handler is created only when the built
 * factory first reads it. create and the constructor both just store the four providers.
 * newInstance takes values that are already resolved and calls the constructor in the same order.
 */
package com.squareup.checkoutflow.customercheckout;

import android.app.Application;

import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBuyerCheckoutTenderOptionFactory_Factory implements Factory<RealBuyerCheckoutTenderOptionFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;

  /**
   * This field is a Provider of a type named MerchantCountryCodeProvider, so its get returns that
   * provider object, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public RealBuyerCheckoutTenderOptionFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.applicationProvider = applicationProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public RealBuyerCheckoutTenderOptionFactory get() {
    // DoubleCheck.lazy defers the handler: its provider runs at most once per built factory, at
    // first use, rather than during construction. The application, workflow and country code
    // provider are fetched before the constructor runs.
    return newInstance(applicationProvider.get(), buyerCheckoutWorkflowProvider.get(), DoubleCheck.lazy(tenderPaymentResultHandlerProvider), merchantCountryCodeProvider.get());
  }

  public static RealBuyerCheckoutTenderOptionFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealBuyerCheckoutTenderOptionFactory_Factory(applicationProvider, buyerCheckoutWorkflowProvider, tenderPaymentResultHandlerProvider, merchantCountryCodeProvider);
  }

  public static RealBuyerCheckoutTenderOptionFactory newInstance(Application application,
      BillBuyerCheckoutWorkflow buyerCheckoutWorkflow,
      Lazy<TenderPaymentResultHandler> tenderPaymentResultHandler,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new RealBuyerCheckoutTenderOptionFactory(application, buyerCheckoutWorkflow, tenderPaymentResultHandler, merchantCountryCodeProvider);
  }
}
