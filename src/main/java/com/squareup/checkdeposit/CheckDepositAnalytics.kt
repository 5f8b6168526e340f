package com.squareup.checkdeposit

/**
 * Anything that wants to be notified about user interaction for analytics logging
 * can implement this.
 */
@Suppress("unused")
interface CheckDepositAnalytics {

  /**
   * Called when a user clicks on the Continue button to end a deposit amount.
   */
  fun logAmountContinueClick()

  /**
   * Called when a user reaches the maximum allowed check deposit amount.
   */
  fun logAmountMaxReached()

  /**
   * Called when a user clicks on the Continue button to end a deposit endorsement.
   */
  fun logEndorseContinueClick()

  /**
   * Called when a user encounters an error with the submission result service call.
   */
  fun logResultError()

  /**
   * Called when a user is successful with the submission result service call.
   */
  fun logResultSuccess()

  /**
   * Called when a user clicks on the secondary Flip/Turn check button. User is in the check
   * submission flow and goes back to flip the check as part of the process.
   */
  fun logScanBackOfCheckClick()

  /**
   * Called when a user clicks on the primary Next button. User has submitted the check to be
   * deposited
   */
  fun logScanCheckDepositSubmitClick()

  /**
   * Called when a user clicks on the X exit button. User leaves the check submission flow to go
   * back to the main Capital screen. Any progress made in the flow is lost.
   */
  fun logScanCheckDismissClick()

  /**
   * Called when a user clicks on the secondary Manual Entry button. User is in the check scan
   * screen in the flow and wants to enter the values manually.
   */
  fun logScanCheckManualClick()

  /**
   * Called when a user clicks on the secondary Retake button. User wants to cancel their attempt
   * and retry scanning the check again.
   */
  fun logScanCheckRetakeClick()

  /**
   * Called when a user retakes the photo for a failed scan. User wants to cancel their attempt
   * and retry scanning the check again.
   */
  fun logScanCheckRetakePhoto()

  /**
   * Called when a user clicks on the primary Done button. User has reviewed the submitted check to
   * be deposited.
   */
  fun logScanFrontOfCheckClick()
}
