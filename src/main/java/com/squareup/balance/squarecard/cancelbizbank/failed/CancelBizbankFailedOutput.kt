package com.squareup.balance.squarecard.cancelbizbank.failed

/**
 * This is an error screen. The only action is to go back.
 */
sealed class CancelBizbankFailedOutput {
  /**
   * Emitted for every event from the failure screen; it carries no data.
   */
  object Exit : CancelBizbankFailedOutput()
}
