/*
 * Models the three phases of canceling a verification as a Parcelable sealed class, so the current
 * phase can be written to and restored from a Parcel.
 */
package com.squareup.banklinking.cancelverification

import android.os.Parcelable
import com.squareup.receiving.FailureMessage
import kotlinx.parcelize.Parcelize

sealed class CancelVerificationState : Parcelable {

  @Parcelize
  object CancelingVerification : CancelVerificationState()

  @Parcelize
  object ShowingSuccessMessage : CancelVerificationState()

  /**
   * The failure message is a field so that it is parceled along with the state.
   */
  @Parcelize
  data class ShowingFailureMessage(val failureMessage: FailureMessage) : CancelVerificationState()
}
