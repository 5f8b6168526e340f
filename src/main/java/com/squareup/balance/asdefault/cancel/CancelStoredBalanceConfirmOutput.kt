package com.squareup.balance.asdefault.cancel

/** Output of [CancelStoredBalanceConfirmWorkflow]. */
internal sealed class CancelStoredBalanceConfirmOutput {

  /** The cancellation request was confirmed. */
  object Confirm: CancelStoredBalanceConfirmOutput()

  /** Exit without cancelling. */
  object ExitWithoutCancelling : CancelStoredBalanceConfirmOutput()
}
