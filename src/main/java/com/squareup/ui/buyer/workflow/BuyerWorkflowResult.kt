/*
 * Holds the results that the buyer flow's workflows end with, grouped into nested sealed classes
 * by the step that emits them. The steps are quick enable of offline payments, tip, e-money and
 * Cash App processing, signature, receipt, checkout complete and loyalty enrollment. Language
 * choice, separated printouts and card-linked loyalty redemption stand alone. Most results are
 * objects that carry nothing. The data classes carry what the next step needs, such as refund
 * policy text or the buyer's receipt choices. Grouping by step lets a when over one group be
 * exhaustive.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped

/** What the buyer flow's workflows end with; BuyerScopeRunner navigates on each. */
sealed class BuyerWorkflowResult {
  /**
   * RealBillTipWorkflow emits this when the tip screen reports that the buyer is choosing a
   * language; it belongs to no step's group.
   */
  object SelectingLanguage : BuyerWorkflowResult()

  sealed class StoreAndForwardQuickEnableResult : BuyerWorkflowResult() {
    /** Offline payments were turned on. */
    object Enable : StoreAndForwardQuickEnableResult()

    /** The payment was cancelled instead. */
    object CancelPayment : StoreAndForwardQuickEnableResult()
  }

  /**
   * RealBillTipWorkflow emits TipEntered only after setting the tip on the bill payment, and
   * ExitTip when the tip screen is left.
   */
  sealed class BuyerWorkflowTipResult : BuyerWorkflowResult() {
    object TipEntered : BuyerWorkflowTipResult()

    object ExitTip : BuyerWorkflowTipResult()
  }

  sealed class EmoneyPaymentProcessingResult : BuyerWorkflowResult() {
    object EmoneySuccess : EmoneyPaymentProcessingResult()

    object EmoneyAbort : EmoneyPaymentProcessingResult()
  }

  sealed class BuyerWorkflowSignatureResult : BuyerWorkflowResult() {
    object ExitSignature : BuyerWorkflowSignatureResult()

    object SubmitSignature : BuyerWorkflowSignatureResult()

    /**
     * Carries the title and text of the refund policy that the signature step asks to show.
     */
    data class ShowRefundPolicy(
      val title: String,
      val refundPolicy: String
    ) : BuyerWorkflowSignatureResult()
  }

  sealed class BuyerWorkflowReceiptResult : BuyerWorkflowResult() {
    sealed class ReceiptExited : BuyerWorkflowReceiptResult() {
      object ExitedAutomatically : ReceiptExited()

      object ExitedManually : ReceiptExited()
    }

    data class ReceiptSelectionMade(
      val uniqueKey: String,
      val receiptSelection: ReceiptSelection,
      val smsMarketingSelection: SmsMarketingResult,
      val displayName: String?,
      val withOrderNotificationOptIn: Boolean
    ) : BuyerWorkflowReceiptResult()

    object UpdateCustomerClicked : BuyerWorkflowReceiptResult()

    object AddCardClicked : BuyerWorkflowReceiptResult()
  }

  object SeparatedPrintoutsFinished : BuyerWorkflowResult()

  sealed class CashAppPaymentProcessingResult : BuyerWorkflowResult() {
    object Success : CashAppPaymentProcessingResult()

    object Failed : CashAppPaymentProcessingResult()
  }

  /**
   * Has the same shape as the receipt group's exits and clicks, but as separate types, so handlers
   * can tell the checkout complete step from the receipt step.
   */
  sealed class CheckoutCompleteResult : BuyerWorkflowResult() {
    sealed class Exited : CheckoutCompleteResult() {
      object ExitedAutomatically : Exited()

      object ExitedManually : Exited()
    }

    object UpdateCustomerClicked : CheckoutCompleteResult()

    object AddCardClicked : CheckoutCompleteResult()
  }

  sealed class LoyaltyEnrollmentResult : BuyerWorkflowResult() {
    /** Enrollment was skipped without the buyer; [nextStateIfAutomaticallySkipped] says what follows. */
    data class AutomaticallySkipped(
      val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
    ) : LoyaltyEnrollmentResult()

    object NewSale : LoyaltyEnrollmentResult()
  }

  object LoyaltyCardLinkedRedemptionResult : BuyerWorkflowResult()
}
