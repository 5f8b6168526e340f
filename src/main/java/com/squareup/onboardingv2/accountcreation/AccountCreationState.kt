package com.squareup.onboardingv2.accountcreation

import android.os.Parcelable
import com.squareup.onboardingv2.core.OnboardingError
import kotlinx.parcelize.Parcelize

/**
 * The steps of [RealAccountCreationWorkflow]. Every step carries the data entered so far, so the
 * form underneath keeps it whichever step is on top. The steps that can go back keep the state to
 * return to in [previousState].
 */
sealed class AccountCreationState : Parcelable {
  abstract val accountCreationData: AccountCreationData

  /** The form is shown and the user is entering their details. */
  @Parcelize
  data class EnterInformation(
    override val accountCreationData: AccountCreationData
  ) : AccountCreationState()

  /** The form is shown with the error the server gave for the last request. */
  @Parcelize
  data class EnterInformationErrored(
    override val accountCreationData: AccountCreationData,
    val error: OnboardingError.ServerError
  ) : AccountCreationState()

  /** The create-account request is running; [captchaToken] is set after a captcha check. */
  @Parcelize
  data class CreatingAccount(
    override val accountCreationData: AccountCreationData,
    val captchaToken: String? = null
  ) : AccountCreationState()

  /** The email already has an account: the user chooses to sign in or start over. */
  @Parcelize
  data class ExistingAccountPrompt(
    override val accountCreationData: AccountCreationData
  ) : AccountCreationState()

  /** The account exists and the user is being signed in to it. */
  @Parcelize
  data class SigningIn(
    override val accountCreationData: AccountCreationData,
    val isExistingMerchant: Boolean
  ) : AccountCreationState()

  /** A full-screen error; both of its buttons return to [previousState]. */
  @Parcelize
  data class AccountCreationError(
    override val accountCreationData: AccountCreationData,
    val previousState: AccountCreationState,
    val error: OnboardingError
  ) : AccountCreationState()

  /** The account can't be made in the app: the user is offered the web signup instead. */
  @Parcelize
  data class AccountCreationErrorPushToWebDialog(
    override val accountCreationData: AccountCreationData,
    val previousState: AccountCreationState
  ) : AccountCreationState()

  /** The server asked for a captcha check, run with [apiKey]. */
  @Parcelize
  data class AccountCreationCaptcha(
    override val accountCreationData: AccountCreationData,
    val previousState: AccountCreationState,
    val apiKey: String
  ) : AccountCreationState()
}
