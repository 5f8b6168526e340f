/*
 * Results the IDV submission step reports to its parent once it finishes or is left.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv

internal sealed class SubmitIdvOutput {

  object Succeeded : SubmitIdvOutput()

  object Rejected : SubmitIdvOutput()

  object Canceled : SubmitIdvOutput()

  object ExitIdvFlow : SubmitIdvOutput()

  object ReadyToRetry : SubmitIdvOutput()
}
