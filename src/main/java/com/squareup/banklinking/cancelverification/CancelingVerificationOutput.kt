/*
 * Outcomes the canceling workflow emits: cancellation succeeded, failed with a message, or aborted
 * by back.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.receiving.FailureMessage

internal sealed class CancelingVerificationOutput {
  object CancellationSucceeded : CancelingVerificationOutput()
  data class CancellationFailed(val failureMessage: FailureMessage) : CancelingVerificationOutput()
  object Aborted : CancelingVerificationOutput()
}
