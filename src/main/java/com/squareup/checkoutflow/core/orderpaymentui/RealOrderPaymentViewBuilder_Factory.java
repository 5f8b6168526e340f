/*
 * Supplies RealOrderPaymentViewBuilder objects to Dagger from ten providers, one for each view
 * builder the order payment view builder is made from, from the payment engine view through to
 * buyer checkout. create and the constructor only store the providers, so no dependency is
 * resolved until get runs. get then resolves every provider and funnels the values through
 * newInstance, which passes them to the constructor in one fixed order. The factory keeps no
 * result, so each get yields a separate builder while the children are as shared as their own
 * providers make them.
 */
package com.squareup.checkoutflow.core.orderpaymentui;

import com.squareup.buyer.language.BuyerLanguageSelectionViewBuilder;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutViewBuilder;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewBuilder;
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewBuilder;
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryViewBuilder;
import com.squareup.checkoutflow.core.paymentengineui.PaymentEngineViewBuilder;
import com.squareup.checkoutflow.core.signature.SignatureViewBuilder;
import com.squareup.checkoutflow.core.tip.TipViewBuilder;
import com.squareup.checkoutflow.receipt.ReceiptViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderPaymentViewBuilder_Factory implements Factory<RealOrderPaymentViewBuilder> {
  /**
   * Yields the PaymentEngineViewBuilder, which is always the first value passed to newInstance and
   * the constructor.
   */
  private final Provider<PaymentEngineViewBuilder> authorizationViewFactoryProvider;

  private final Provider<BuyerLanguageSelectionViewBuilder> buyerLanguageSelectionViewFactoryProvider;

  private final Provider<CancelPaymentDialogViewBuilder> cancelPaymentDialogViewFactoryProvider;

  private final Provider<CheckoutCompleteViewBuilder> checkoutCompleteViewFactoryProvider;

  private final Provider<OrderErrorScreenWorkflowViewBuilder> errorViewFactoryProvider;

  private final Provider<ReceiptViewBuilder> receiptViewFactoryProvider;

  private final Provider<SignatureViewBuilder> signatureViewFactoryProvider;

  private final Provider<TipViewBuilder> tipViewFactoryProvider;

  private final Provider<ManualCardEntryViewBuilder> manualCardEntryViewFactoryProvider;

  private final Provider<BuyerCheckoutViewBuilder> buyerCheckoutViewFactoryProvider;

  /**
   * Stores the providers without calling them, so building this factory neither creates nor fails
   * on any of the ten dependencies. Every parameter has a distinct type, so a reordering between
   * create, this constructor and newInstance is caught at compile time instead of silently
   * swapping two builders.
   */
  public RealOrderPaymentViewBuilder_Factory(
      Provider<PaymentEngineViewBuilder> authorizationViewFactoryProvider,
      Provider<BuyerLanguageSelectionViewBuilder> buyerLanguageSelectionViewFactoryProvider,
      Provider<CancelPaymentDialogViewBuilder> cancelPaymentDialogViewFactoryProvider,
      Provider<CheckoutCompleteViewBuilder> checkoutCompleteViewFactoryProvider,
      Provider<OrderErrorScreenWorkflowViewBuilder> errorViewFactoryProvider,
      Provider<ReceiptViewBuilder> receiptViewFactoryProvider,
      Provider<SignatureViewBuilder> signatureViewFactoryProvider,
      Provider<TipViewBuilder> tipViewFactoryProvider,
      Provider<ManualCardEntryViewBuilder> manualCardEntryViewFactoryProvider,
      Provider<BuyerCheckoutViewBuilder> buyerCheckoutViewFactoryProvider) {
    this.authorizationViewFactoryProvider = authorizationViewFactoryProvider;
    this.buyerLanguageSelectionViewFactoryProvider = buyerLanguageSelectionViewFactoryProvider;
    this.cancelPaymentDialogViewFactoryProvider = cancelPaymentDialogViewFactoryProvider;
    this.checkoutCompleteViewFactoryProvider = checkoutCompleteViewFactoryProvider;
    this.errorViewFactoryProvider = errorViewFactoryProvider;
    this.receiptViewFactoryProvider = receiptViewFactoryProvider;
    this.signatureViewFactoryProvider = signatureViewFactoryProvider;
    this.tipViewFactoryProvider = tipViewFactoryProvider;
    this.manualCardEntryViewFactoryProvider = manualCardEntryViewFactoryProvider;
    this.buyerCheckoutViewFactoryProvider = buyerCheckoutViewFactoryProvider;
  }

  @Override
  public RealOrderPaymentViewBuilder get() {
    // Resolves the providers left to right in field order on every call; if one of them throws, no
    // builder is returned and the providers after it are never asked.
    return newInstance(authorizationViewFactoryProvider.get(), buyerLanguageSelectionViewFactoryProvider.get(), cancelPaymentDialogViewFactoryProvider.get(), checkoutCompleteViewFactoryProvider.get(), errorViewFactoryProvider.get(), receiptViewFactoryProvider.get(), signatureViewFactoryProvider.get(), tipViewFactoryProvider.get(), manualCardEntryViewFactoryProvider.get(), buyerCheckoutViewFactoryProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it only forwards the ten providers, in the same
   * order, to the constructor.
   */
  public static RealOrderPaymentViewBuilder_Factory create(
      Provider<PaymentEngineViewBuilder> authorizationViewFactoryProvider,
      Provider<BuyerLanguageSelectionViewBuilder> buyerLanguageSelectionViewFactoryProvider,
      Provider<CancelPaymentDialogViewBuilder> cancelPaymentDialogViewFactoryProvider,
      Provider<CheckoutCompleteViewBuilder> checkoutCompleteViewFactoryProvider,
      Provider<OrderErrorScreenWorkflowViewBuilder> errorViewFactoryProvider,
      Provider<ReceiptViewBuilder> receiptViewFactoryProvider,
      Provider<SignatureViewBuilder> signatureViewFactoryProvider,
      Provider<TipViewBuilder> tipViewFactoryProvider,
      Provider<ManualCardEntryViewBuilder> manualCardEntryViewFactoryProvider,
      Provider<BuyerCheckoutViewBuilder> buyerCheckoutViewFactoryProvider) {
    return new RealOrderPaymentViewBuilder_Factory(authorizationViewFactoryProvider, buyerLanguageSelectionViewFactoryProvider, cancelPaymentDialogViewFactoryProvider, checkoutCompleteViewFactoryProvider, errorViewFactoryProvider, receiptViewFactoryProvider, signatureViewFactoryProvider, tipViewFactoryProvider, manualCardEntryViewFactoryProvider, buyerCheckoutViewFactoryProvider);
  }

  /**
   * Takes builders that are already resolved and calls the constructor directly, so a
   * RealOrderPaymentViewBuilder can be made without any Provider; get also goes through here,
   * keeping one construction path.
   */
  public static RealOrderPaymentViewBuilder newInstance(
      PaymentEngineViewBuilder authorizationViewFactory,
      BuyerLanguageSelectionViewBuilder buyerLanguageSelectionViewFactory,
      CancelPaymentDialogViewBuilder cancelPaymentDialogViewFactory,
      CheckoutCompleteViewBuilder checkoutCompleteViewFactory,
      OrderErrorScreenWorkflowViewBuilder errorViewFactory,
      ReceiptViewBuilder receiptViewFactory,
      SignatureViewBuilder signatureViewFactory,
      TipViewBuilder tipViewFactory,
      ManualCardEntryViewBuilder manualCardEntryViewFactory,
      BuyerCheckoutViewBuilder buyerCheckoutViewFactory) {
    return new RealOrderPaymentViewBuilder(authorizationViewFactory, buyerLanguageSelectionViewFactory, cancelPaymentDialogViewFactory, checkoutCompleteViewFactory, errorViewFactory, receiptViewFactory, signatureViewFactory, tipViewFactory, manualCardEntryViewFactory, buyerCheckoutViewFactory);
  }
}
