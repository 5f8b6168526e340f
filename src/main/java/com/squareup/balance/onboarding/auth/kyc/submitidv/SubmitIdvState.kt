/*
 * States of the IDV submission step; each is parcelable so the workflow can save its current state
 * and restore it.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class SubmitIdvState : Parcelable {
  @Parcelize
  object SubmittingIdv : SubmitIdvState()

  @Parcelize
  object ShowingIdvTryAgainError : SubmitIdvState()

  @Parcelize
  object ShowingIdvGenericError : SubmitIdvState()

  @Parcelize
  object PromptingConfirmCancel : SubmitIdvState()

}
