package com.squareup.refund

import com.squareup.protos.common.Money

/**
 * State shared between clients of the issue-refund flow and its runner.
 */
sealed class IssueRefundState {
  /**
   * Initial state.
   */
  object Start : IssueRefundState()

  /**
   * Indicates that the refund prompt screen is shown.
   */
  object PromptScreen : IssueRefundState()

  /**
   * Message telling the presenter to start the process for
   * a card-specific refund.
   */
  data class StartRefundMessage(
    val cardPresentRefundProps: CardPresentRefundProps,
    val onCustomerChoosingAccount: () -> Unit,
    val onCustomerEnteringPin: () -> Unit,
    val onCardResult: (CardPresentRefundResult) -> Unit
  ) : IssueRefundState()

  /**
   * A transition state while a refund request is being processed.
   */
  object ProcessingScreen : IssueRefundState()

  /**
   * A state in which an error screen is shown.
   */
  object ErrorScreen : IssueRefundState()

  /**
   * A state giving the user positive feedback when a payment of [amount] succeeds.
   */
  data class SuccessfulPaymentScreen(val amount: Money) : IssueRefundState()

  /**
   * A terminal state for all refunds.
   */
  object RefundComplete : IssueRefundState()
}
