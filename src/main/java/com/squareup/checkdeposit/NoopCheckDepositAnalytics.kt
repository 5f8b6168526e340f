package com.squareup.checkdeposit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/**
 * Implementation of [CheckDepositAnalytics] that does nothing in the noop environment.
 */
@ContributesBinding(ActivityScope::class)
@Suppress("EmptyMethod")
class NoopCheckDepositAnalytics @Inject constructor() : CheckDepositAnalytics {

  /**
   * Called when a user clicks on the Continue button to end a deposit amount.
   */
  override fun logAmountContinueClick() {
  }

  /**
   * Called when a user reaches the maximum allowed check deposit amount.
   */
  override fun logAmountMaxReached() {
  }

  /**
   * Called when a user clicks on the Continue button to end a deposit endorsement.
   */
  override fun logEndorseContinueClick() {
  }

  /**
   * Called when a user encounters an error with the submission result service call.
   */
  override fun logResultError() {
  }

  /**
   * Called when a user is successful with the submission result service call.
   */
  override fun logResultSuccess() {
  }

  /**
   * Called when a user clicks on the secondary Flip/Turn check button. User is in the check
   * submission flow and goes back to flip the check as part of the process.
   */
  override fun logScanBackOfCheckClick() {
  }

  /**
   * Called when a user clicks on the primary Next button. User has submitted the check to be
   * deposited
   */
  override fun logScanCheckDepositSubmitClick() {
  }

  /**
   * Called when a user clicks on the X exit button. User leaves the check submission flow to go
   * back to the main Capital screen. Any progress made in the flow is lost.
   */
  override fun logScanCheckDismissClick() {
  }

  /**
   * Called when a user clicks on the secondary Manual Entry button. User is in the check scan
   * screen in the flow and wants to enter the values manually.
   */
  override fun logScanCheckManualClick() {
  }

  /**
   * Called when a user clicks on the secondary Retake button. User wants to cancel their attempt
   * and retry scanning the check again.
   */
  override fun logScanCheckRetakeClick() {
  }

  /**
   * Called when a user retakes the photo for a failed scan. User wants to cancel their attempt
   * and retry scanning the check again.
   */
  override fun logScanCheckRetakePhoto() {
  }

  /**
   * Called when a user clicks on the primary Done button. User has reviewed the submitted check to
   * be deposited.
   */
  override fun logScanFrontOfCheckClick() {
  }
}
