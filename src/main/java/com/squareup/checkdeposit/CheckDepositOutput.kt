package com.squareup.checkdeposit

/**
 * This is a union type for supported outputs to Check Deposit workflow clients.
 */
sealed class CheckDepositOutput {
  /**
   * When the back button is used to exit the check deposit workflow.
   */
  object BackFromCheckDeposit : CheckDepositOutput()

  /**
   * When a check was successfully deposited.
   */
  object CheckDeposited : CheckDepositOutput()

  /**
   * When a there was a failure while submitting the check to the backend.
   */
  object FailedSubmittingCheck : CheckDepositOutput()
}
