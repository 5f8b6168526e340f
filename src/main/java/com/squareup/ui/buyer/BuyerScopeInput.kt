/*
 * Names the step of the buyer flow that the workflow runner should run. Each data class carries
 * the props or input for the workflow of that step, and each object carries no data. Because the
 * class is sealed, a when over it can cover every step.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingInput
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteProps
import com.squareup.ui.buyer.receipt.BillReceiptProps
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptSelectionMade

/** What the buyer flow workflow runner is started with: the step of the buyer flow to run. */
sealed class BuyerScopeInput {
  data class RunningCashAppPaymentProcessing(
    val preparedCashAppPayment: PreparedCashAppPayment
  ) : BuyerScopeInput()

  /**
   * Besides the enrollment props, this carries where the flow goes if enrollment is skipped
   * without the buyer acting.
   */
  data class RunningLoyaltyEnrollment(
    val loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
  ) : BuyerScopeInput() {
    /** Where the buyer flow goes when enrollment is skipped without the buyer. */
    sealed class NextStateIfAutomaticallySkipped {
      /**
       * Leaves the buyer flow altogether.
       */
      object NavigateFromBuyerFlow : NextStateIfAutomaticallySkipped()

      /**
       * Goes on to the checkout complete screen, carrying the receipt selection that was made
       * earlier.
       */
      data class ShowCheckoutCompleteScreen(
        val receiptSelectionMade: ReceiptSelectionMade
      ) : NextStateIfAutomaticallySkipped()
    }
  }

  /**
   * The steps that are objects take no input beyond the step itself.
   */
  object RunningStoreAndForwardQuickEnable : BuyerScopeInput()

  object RunningTip : BuyerScopeInput()

  object RunningSignature : BuyerScopeInput()

  /** The receipt step of the sale [uniqueKey]. */
  data class RunningReceipt(
    val billReceiptProps: BillReceiptProps,
    val uniqueKey: String
  ) : BuyerScopeInput()

  /**
   * The checkout complete step, started with its screen's props.
   */
  data class RunningCheckoutComplete(
    val billCheckoutCompleteProps: BillCheckoutCompleteProps
  ) : BuyerScopeInput()

  data class RunningSeparatedPrintouts(
    val separatedPrintoutsInput: SeparatedPrintoutsInput
  ) : BuyerScopeInput()

  data class RunningEmoneyPaymentProcessing(
    val emoneyPaymentProcessingInput: EmoneyPaymentProcessingInput
  ) : BuyerScopeInput()

  /**
   * Card-linked loyalty redemption, started with its workflow's props.
   */
  data class RunningLoyaltyCardLinkedRedemption(
    val cardLinkedRedemptionProps: CardLinkedRedemptionProps
  ) : BuyerScopeInput()
}
