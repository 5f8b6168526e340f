/*
 * Builds BuyerScopeWorkflow objects for Dagger from ten providers, one for each child workflow the
 * scope workflow is given. The constructor, or the static create method, only stores the
 * providers. Each get() call then pulls a value from every provider and passes them to
 * newInstance, which calls the BuyerScopeWorkflow constructor in the same parameter order. The
 * separated-printouts workflow is the one exception: it is not resolved during get(). It is
 * wrapped in a Dagger Lazy, so its provider is consulted only when BuyerScopeWorkflow first asks
 * for it.
 */
package com.squareup.ui.buyer;

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow;
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow;
import com.squareup.ui.buyer.cashapp.PayWithCashAppProcessPaymentWorkflow;
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow;
import com.squareup.ui.buyer.signature.BillSignatureWorkflow;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow;
import com.squareup.ui.buyer.tip.BillTipWorkflow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Suppresses unused warnings, since callers may use only some of the entry points: get, create or
 * newInstance.
 */
@SuppressWarnings("unused")
public final class BuyerScopeWorkflow_Factory implements Factory<BuyerScopeWorkflow> {
  /**
   * Each provider field is stored exactly as passed in and read only inside get(), so whatever
   * scoping the provider applies decides whether workflows are shared between BuyerScopeWorkflow
   * instances.
   */
  private final Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider;

  private final Provider<BillReceiptWorkflow> billReceiptWorkflowProvider;

  private final Provider<BillTipWorkflow> billTipWorkflowProvider;

  private final Provider<BillSignatureWorkflow> billSignatureWorkflowProvider;

  private final Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider;

  private final Provider<PayWithCashAppProcessPaymentWorkflow> cashAppWorkflowProvider;

  /**
   * This provider is never called directly in this class; it is only handed to DoubleCheck.lazy,
   * so building a BuyerScopeWorkflow does not build a SeparatedPrintoutsWorkflow.
   */
  private final Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider;

  private final Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider;

  private final Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider;

  private final Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory triggers no workflow
   * construction and cannot fail because a dependency is unavailable.
   */
  public BuyerScopeWorkflow_Factory(
      Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider,
      Provider<BillReceiptWorkflow> billReceiptWorkflowProvider,
      Provider<BillTipWorkflow> billTipWorkflowProvider,
      Provider<BillSignatureWorkflow> billSignatureWorkflowProvider,
      Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider,
      Provider<PayWithCashAppProcessPaymentWorkflow> cashAppWorkflowProvider,
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider,
      Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider,
      Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider,
      Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider) {
    this.storeAndForwardQuickEnableWorkflowProvider = storeAndForwardQuickEnableWorkflowProvider;
    this.billReceiptWorkflowProvider = billReceiptWorkflowProvider;
    this.billTipWorkflowProvider = billTipWorkflowProvider;
    this.billSignatureWorkflowProvider = billSignatureWorkflowProvider;
    this.emoneyWorkflowProvider = emoneyWorkflowProvider;
    this.cashAppWorkflowProvider = cashAppWorkflowProvider;
    this.separatedPrintoutsWorkflowProvider = separatedPrintoutsWorkflowProvider;
    this.billCheckoutCompleteWorkflowProvider = billCheckoutCompleteWorkflowProvider;
    this.loyaltyEnrollmentWorkflowProvider = loyaltyEnrollmentWorkflowProvider;
    this.cardLinkedRedemptionWorkflowProvider = cardLinkedRedemptionWorkflowProvider;
  }

  /**
   * Each call builds a new BuyerScopeWorkflow; this class caches nothing between calls.
   */
  @Override
  public BuyerScopeWorkflow get() {
    // Argument order must match newInstance's parameters. All ten types differ, so a swapped
    // argument fails to compile rather than miswiring. DoubleCheck.lazy gives a Lazy that calls
    // the provider at most once and then reuses the value. A new Lazy is made on every get(), so
    // that caching is per BuyerScopeWorkflow and not shared across them.
    return newInstance(storeAndForwardQuickEnableWorkflowProvider.get(), billReceiptWorkflowProvider.get(), billTipWorkflowProvider.get(), billSignatureWorkflowProvider.get(), emoneyWorkflowProvider.get(), cashAppWorkflowProvider.get(), DoubleCheck.lazy(separatedPrintoutsWorkflowProvider), billCheckoutCompleteWorkflowProvider.get(), loyaltyEnrollmentWorkflowProvider.get(), cardLinkedRedemptionWorkflowProvider.get());
  }

  /**
   * Static equivalent of the constructor. It gives callers one creation entry point that takes the
   * same ten providers in the same order.
   */
  public static BuyerScopeWorkflow_Factory create(
      Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider,
      Provider<BillReceiptWorkflow> billReceiptWorkflowProvider,
      Provider<BillTipWorkflow> billTipWorkflowProvider,
      Provider<BillSignatureWorkflow> billSignatureWorkflowProvider,
      Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider,
      Provider<PayWithCashAppProcessPaymentWorkflow> cashAppWorkflowProvider,
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider,
      Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider,
      Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider,
      Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider) {
    return new BuyerScopeWorkflow_Factory(storeAndForwardQuickEnableWorkflowProvider, billReceiptWorkflowProvider, billTipWorkflowProvider, billSignatureWorkflowProvider, emoneyWorkflowProvider, cashAppWorkflowProvider, separatedPrintoutsWorkflowProvider, billCheckoutCompleteWorkflowProvider, loyaltyEnrollmentWorkflowProvider, cardLinkedRedemptionWorkflowProvider);
  }

  /**
   * Builds the workflow directly from ready instances, bypassing providers. The printouts workflow
   * must still be supplied as a Lazy because the BuyerScopeWorkflow constructor takes it that way.
   */
  public static BuyerScopeWorkflow newInstance(
      StoreAndForwardQuickEnableWorkflow storeAndForwardQuickEnableWorkflow,
      BillReceiptWorkflow billReceiptWorkflow, BillTipWorkflow billTipWorkflow,
      BillSignatureWorkflow billSignatureWorkflow,
      EmoneyPaymentProcessingWorkflow emoneyWorkflow,
      PayWithCashAppProcessPaymentWorkflow cashAppWorkflow,
      Lazy<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflow,
      BillCheckoutCompleteWorkflow billCheckoutCompleteWorkflow,
      LoyaltyEnrollmentWorkflow loyaltyEnrollmentWorkflow,
      CardLinkedRedemptionWorkflow cardLinkedRedemptionWorkflow) {
    // Passes every argument through unchanged. Any null checks or defaults belong to the
    // BuyerScopeWorkflow constructor, not here.
    return new BuyerScopeWorkflow(storeAndForwardQuickEnableWorkflow, billReceiptWorkflow, billTipWorkflow, billSignatureWorkflow, emoneyWorkflow, cashAppWorkflow, separatedPrintoutsWorkflow, billCheckoutCompleteWorkflow, loyaltyEnrollmentWorkflow, cardLinkedRedemptionWorkflow);
  }
}
