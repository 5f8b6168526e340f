/*
 * Builds the order-payment view builder by merging ten injected builders into one
 * CompoundPosViewBuilder: payment engine, buyer language selection, cancel dialog, checkout
 * complete, order error, receipt, signature, tip, manual card entry and buyer checkout. Dagger
 * constructs it through @Inject, and Anvil's @ContributesBinding publishes it as the
 * OrderPaymentViewBuilder in ActivityScope, so callers depend only on that interface.
 */
package com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyer.language.BuyerLanguageSelectionViewBuilder
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutViewBuilder
import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewBuilder
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewBuilder
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryViewBuilder
import com.squareup.checkoutflow.core.paymentengineui.PaymentEngineViewBuilder
import com.squareup.checkoutflow.core.signature.SignatureViewBuilder
import com.squareup.checkoutflow.core.tip.TipViewBuilder
import com.squareup.checkoutflow.receipt.ReceiptViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Each builder appears twice, once as a constructor parameter and once in the
 * CompoundPosViewBuilder argument list; adding a screen here needs both, since a parameter that is
 * injected but never passed on contributes nothing.
 */
@ContributesBinding(ActivityScope::class, OrderPaymentViewBuilder::class)
class RealOrderPaymentViewBuilder @Inject constructor(
  authorizationViewFactory: PaymentEngineViewBuilder,
  buyerLanguageSelectionViewFactory: BuyerLanguageSelectionViewBuilder,
  cancelPaymentDialogViewFactory: CancelPaymentDialogViewBuilder,
  checkoutCompleteViewFactory: CheckoutCompleteViewBuilder,
  errorViewFactory: OrderErrorScreenWorkflowViewBuilder,
  receiptViewFactory: ReceiptViewBuilder,
  signatureViewFactory: SignatureViewBuilder,
  tipViewFactory: TipViewBuilder,
  manualCardEntryViewFactory: ManualCardEntryViewBuilder,
  buyerCheckoutViewFactory: BuyerCheckoutViewBuilder
) : OrderPaymentViewBuilder,
  CompoundPosViewBuilder(
      authorizationViewFactory,
      buyerLanguageSelectionViewFactory,
      cancelPaymentDialogViewFactory,
      checkoutCompleteViewFactory,
      errorViewFactory,
      receiptViewFactory,
      signatureViewFactory,
      tipViewFactory,
      manualCardEntryViewFactory,
      buyerCheckoutViewFactory
  )
