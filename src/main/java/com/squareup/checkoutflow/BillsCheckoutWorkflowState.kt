package com.squareup.checkoutflow

import android.os.Parcelable
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughOrders
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedInput
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Where the checkout of a bill is; [hasEditedSplit] tells whether the seller chose the amount of
 * the current part of a split bill.
 */
sealed class BillsCheckoutWorkflowState {
  open val hasEditedSplit: Boolean get() = false

  /** A state that a snapshot keeps; the others start over from the props. */
  interface Saved : Parcelable

  /**
   * The buyer-facing display holds the checkout until the seller continues; [uuid] names this
   * block, so a new block is a new screen.
   */
  @Parcelize
  data class BlockedByBuyerFacingDisplay(
    val uuid: String = UUID.randomUUID().toString()
  ) : BillsCheckoutWorkflowState(), Saved

  /** The seller chooses how the buyer pays. */
  @Parcelize
  data class InTenderSelection(
    override val hasEditedSplit: Boolean
  ) : BillsCheckoutWorkflowState(), Saved

  /** The buyer pays on the buyer-facing display. */
  @Parcelize
  data class InBuyerCheckout(
    override val hasEditedSplit: Boolean
  ) : BillsCheckoutWorkflowState(), Saved

  /** The seller splits the bill over tenders. */
  @Parcelize
  object InSeparateTender : BillsCheckoutWorkflowState(), Saved

  /** The seller sees the cash received for the quick cash part of a split bill ([input]). */
  @Parcelize
  data class InSellerQuickCash(
    val input: SellerCashReceivedInput
  ) : BillsCheckoutWorkflowState(), Saved

  /** The tender of [paymentType] is taken through the orders payment that [routeThroughOrders] gives. */
  data class ProcessOrderPayment(
    val paymentType: PaymentType,
    val routeThroughOrders: RouteThroughOrders
  ) : BillsCheckoutWorkflowState()

  /** The tender payment came to [tenderPaymentResult], which the legacy tender flow carries out. */
  data class ProcessLegacyTenderResult(
    val tenderPaymentResult: TenderPaymentResult,
    override val hasEditedSplit: Boolean
  ) : BillsCheckoutWorkflowState()
}
