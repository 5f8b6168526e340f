package com.squareup.ui.buyer

import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptSelectionMade

/** What the buyer flow workflow runner is started with: the step of the buyer flow to run. */
sealed class BuyerScopeInput {
  data class RunningCashAppPaymentProcessing(
    val preparedCashAppPayment: PreparedCashAppPayment
  ) : BuyerScopeInput()

  data class RunningLoyaltyEnrollment(
    val loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
  ) : BuyerScopeInput() {
    /** Where the buyer flow goes when enrollment is skipped without the buyer. */
    sealed class NextStateIfAutomaticallySkipped {
      object NavigateFromBuyerFlow : NextStateIfAutomaticallySkipped()

      data class ShowCheckoutCompleteScreen(
        val receiptSelectionMade: ReceiptSelectionMade
      ) : NextStateIfAutomaticallySkipped()
    }
  }

  object RunningStoreAndForwardQuickEnable : BuyerScopeInput()
}
