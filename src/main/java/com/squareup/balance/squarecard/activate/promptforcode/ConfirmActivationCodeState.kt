package com.squareup.balance.squarecard.activate.promptforcode

import android.os.Parcelable
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse
import kotlinx.parcelize.Parcelize

/** Where the activation code step stands. */
sealed class ConfirmActivationCodeState : Parcelable {
  /** The server is asked to send the seller an activation code. */
  @Parcelize
  object SendingCardActivationCode : ConfirmActivationCodeState()

  /** The code could not be sent. */
  @Parcelize
  object SendingCardActivationCodeFailed : ConfirmActivationCodeState()

  /** The seller enters the code. */
  @Parcelize
  object PromptingForActivationCode : ConfirmActivationCodeState()

  /** The entered [code] is being checked. */
  @Parcelize
  data class VerifyingActivationCode(val code: String) : ConfirmActivationCodeState()

  /** The code was refused, for [failureReason]. */
  @Parcelize
  data class VerifyingActivationCodeFailed(
    val failureReason: VerifyCardActivationTokenResponse.Result
  ) : ConfirmActivationCodeState()
}
