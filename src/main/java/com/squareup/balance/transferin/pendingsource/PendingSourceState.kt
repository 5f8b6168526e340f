/*
 * The two steps: dialog shown, or the resend-email child running.
 */
package com.squareup.balance.transferin.pendingsource

sealed class PendingSourceState {
  object DisplayingPendingSourceDialog : PendingSourceState()
  object ResendingVerificationEmail : PendingSourceState()
}
