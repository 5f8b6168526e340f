/*
 * Two data-free outcomes of the IDV failure screen: retry or cancel.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.retry

internal sealed class RetrySubmittingIdvOutput {
  internal object RetryIdv : RetrySubmittingIdvOutput()

  internal object CancelIdv : RetrySubmittingIdvOutput()
}
