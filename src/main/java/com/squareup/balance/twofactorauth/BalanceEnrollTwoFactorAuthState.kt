/*
 * Defines each step of the two-factor enrollment flow as a parcelable state, so it can be saved
 * and restored. The entered phone number is carried from collection through submission and into
 * the verification-code states, while error states pair a generic-server-error flag with display
 * text.
 */
package com.squareup.balance.twofactorauth

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed interface BalanceEnrollTwoFactorAuthState : Parcelable {
  /**
   * The phone number defaults to empty, so this state can start with no input.
   */
  @Parcelize data class CollectingPhoneNumberForVerification(
    val phoneNumber: String = ""
  ) : BalanceEnrollTwoFactorAuthState

  @Parcelize data class ShowingPhoneNumberError(
    val genericServerError: Boolean,
    val errorText: TextModel<CharSequence>
  ) : BalanceEnrollTwoFactorAuthState

  @Parcelize data class SubmittingPhoneNumber(
    val phoneNumberToSubmit: String
  ) : BalanceEnrollTwoFactorAuthState

  @Parcelize data class CollectingVerificationCode(
    val phoneNumber: String
  ) : BalanceEnrollTwoFactorAuthState

  /**
   * This state keeps the phone number so verification can continue for the same number after an
   * error.
   */
  @Parcelize data class ShowingVerificationCodeError(
    val genericServerError: Boolean,
    val phoneNumber: String,
    val errorText: TextModel<CharSequence>
  ) : BalanceEnrollTwoFactorAuthState

  @Parcelize data class SubmittingVerificationCode(
    val verificationCode: String,
    val phoneNumber: String
  ) : BalanceEnrollTwoFactorAuthState

  /**
   * This state is an object because it carries no data.
   */
  @Parcelize object ShowingSuccessScreen : BalanceEnrollTwoFactorAuthState
}
