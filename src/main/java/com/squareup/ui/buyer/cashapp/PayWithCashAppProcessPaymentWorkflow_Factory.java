/*
 * Builds PayWithCashAppProcessPaymentWorkflow objects for dependency injection. It holds one
 * Provider for each workflow constructor argument, and each call to get pulls one value from every
 * Provider and hands all nine to the constructor in a fixed order. The static create method wraps
 * a set of Providers in a new factory. The static newInstance method builds the workflow directly
 * for callers that already hold the dependencies. Whether repeated get calls share dependency
 * objects depends on how each Provider is bound, not on this class.
 */
package com.squareup.ui.buyer.cashapp;

import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.core.tip.TipWorkflow;
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.tip.BillTipPropFactory;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state beyond the nine Providers, which are assigned once in the constructor and never
 * replaced.
 */
public final class PayWithCashAppProcessPaymentWorkflow_Factory implements Factory<PayWithCashAppProcessPaymentWorkflow> {
  /**
   * The fields are declared in the same order as the workflow's constructor parameters, and get
   * reads them in that order.
   */
  private final Provider<TipWorkflow> tipWorkflowProvider;

  private final Provider<BillTipPropFactory> billTipPropFactoryProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  private final Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Holds a Provider of a MerchantCountryCodeProvider, which newInstance passes on as its
   * countryCodeProvider argument.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is created until get runs.
   * The argument order must match create and newInstance, because every argument has a different
   * type and is matched by position.
   */
  public PayWithCashAppProcessPaymentWorkflow_Factory(
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<BillTipPropFactory> billTipPropFactoryProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Transaction> transactionProvider, Provider<Features> featuresProvider) {
    this.tipWorkflowProvider = tipWorkflowProvider;
    this.billTipPropFactoryProvider = billTipPropFactoryProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.cashAppWorkflowProvider = cashAppWorkflowProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.transactionProvider = transactionProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PayWithCashAppProcessPaymentWorkflow get() {
    // Calls each Provider's get in parameter order on every invocation, so a new workflow is built
    // each time. If any Provider throws, the workflow is not built.
    return newInstance(tipWorkflowProvider.get(), billTipPropFactoryProvider.get(), tipDeterminerFactoryProvider.get(), buyerLanguageSelectionWorkflowProvider.get(), cashAppWorkflowProvider.get(), buyerLocaleOverrideProvider.get(), countryCodeProvider.get(), transactionProvider.get(), featuresProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; the injection setup uses it instead of new.
   */
  public static PayWithCashAppProcessPaymentWorkflow_Factory create(
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<BillTipPropFactory> billTipPropFactoryProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Transaction> transactionProvider, Provider<Features> featuresProvider) {
    return new PayWithCashAppProcessPaymentWorkflow_Factory(tipWorkflowProvider, billTipPropFactoryProvider, tipDeterminerFactoryProvider, buyerLanguageSelectionWorkflowProvider, cashAppWorkflowProvider, buyerLocaleOverrideProvider, countryCodeProvider, transactionProvider, featuresProvider);
  }

  /**
   * Skips the Providers and passes the given objects straight to the workflow constructor, keeping
   * the same parameter order as get.
   */
  public static PayWithCashAppProcessPaymentWorkflow newInstance(TipWorkflow tipWorkflow,
      BillTipPropFactory billTipPropFactory, TipDeterminerFactory tipDeterminerFactory,
      BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow,
      CashAppPaymentAuthWorkflow cashAppWorkflow, BuyerLocaleOverride buyerLocaleOverride,
      MerchantCountryCodeProvider countryCodeProvider, Transaction transaction, Features features) {
    return new PayWithCashAppProcessPaymentWorkflow(tipWorkflow, billTipPropFactory, tipDeterminerFactory, buyerLanguageSelectionWorkflow, cashAppWorkflow, buyerLocaleOverride, countryCodeProvider, transaction, features);
  }
}
