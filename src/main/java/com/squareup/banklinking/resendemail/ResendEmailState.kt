/*
 * Parcelable states for resending an email (in progress, showing success, or showing a failure
 * with its message), so the state can be saved and restored.
 */
package com.squareup.banklinking.resendemail

import android.os.Parcelable
import com.squareup.receiving.FailureMessage
import kotlinx.android.parcel.Parcelize

@Parcelize @Suppress("unused")
sealed class ResendEmailState : Parcelable {
  @Parcelize object ResendingEmail : ResendEmailState()
  @Parcelize object ShowingSuccessMessage : ResendEmailState()
  @Parcelize data class ShowingFailureMessage(val failureMessage: FailureMessage) : ResendEmailState()
}
