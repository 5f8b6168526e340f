/*
 * Supplies RealCashAppTenderOptionFactory objects from the Android Application, the Cash App buyer
 * link workflow, the pay-with-cash state provider, features and a tender payment result handler.
 * get resolves the first four directly. The result handler is passed as a Lazy, so it is not
 * obtained when the tender option factory is built.
 */
package com.squareup.externalpayments.paywithsquarecash.tender;

import android.app.Application;

import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkWorkflow;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderPaymentResultHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashAppTenderOptionFactory_Factory
    implements Factory<RealCashAppTenderOptionFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CashAppBuyerLinkWorkflow> cashAppBuyerLinkWorkflowProvider;

  /**
   * Despite its name, this holds a Provider of PayWithCashStateProvider. Its get returns that
   * provider object, not a state value.
   */
  private final Provider<PayWithCashStateProvider> stateProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Kept as a Provider so get can wrap it in a Lazy instead of resolving it at once.
   */
  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;

  public RealCashAppTenderOptionFactory_Factory(Provider<Application> applicationProvider,
      Provider<CashAppBuyerLinkWorkflow> cashAppBuyerLinkWorkflowProvider,
      Provider<PayWithCashStateProvider> stateProvider, Provider<Features> featuresProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.cashAppBuyerLinkWorkflowProvider = cashAppBuyerLinkWorkflowProvider;
    this.stateProvider = stateProvider;
    this.featuresProvider = featuresProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
  }

  @Override
  public RealCashAppTenderOptionFactory get() {
    // DoubleCheck.lazy makes a new Lazy for each built factory. The handler is requested from its
    // provider on that Lazy's first get, and the same instance is returned afterwards. Locking
    // ensures that concurrent first calls still yield one instance.
    return newInstance(applicationProvider.get(), cashAppBuyerLinkWorkflowProvider.get(), stateProvider.get(), featuresProvider.get(), DoubleCheck.lazy(tenderPaymentResultHandlerProvider));
  }

  public static RealCashAppTenderOptionFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CashAppBuyerLinkWorkflow> cashAppBuyerLinkWorkflowProvider,
      Provider<PayWithCashStateProvider> stateProvider, Provider<Features> featuresProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider) {
    return new RealCashAppTenderOptionFactory_Factory(applicationProvider, cashAppBuyerLinkWorkflowProvider, stateProvider, featuresProvider, tenderPaymentResultHandlerProvider);
  }

  /**
   * Accepts the handler already wrapped as a Lazy, so callers outside get must supply their own
   * Lazy.
   */
  public static RealCashAppTenderOptionFactory newInstance(Application application,
      CashAppBuyerLinkWorkflow cashAppBuyerLinkWorkflow, PayWithCashStateProvider stateProvider,
      Features features, Lazy<TenderPaymentResultHandler> tenderPaymentResultHandlerLazy) {
    return new RealCashAppTenderOptionFactory(application, cashAppBuyerLinkWorkflow, stateProvider, features, tenderPaymentResultHandlerLazy);
  }
}
