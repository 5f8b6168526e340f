/*
 * Defines a closed set of immutable screen models for the sign-in and two-factor flow, and every
 * subclass also implements LayerRendering. Most models pair a read-only data object with
 * callbacks. Some take a single onEvent sink for AuthenticatorEvent values, while the email,
 * forgot-password, device-code and merchant screens expose one callback per user action. The error
 * dialog and spinner models carry text plus actions or nothing else, and
 * ProvidedDeviceCodeAuthRendering holds no state at all. Because the hierarchy is sealed, a `when`
 * over AuthenticatorScreenRendering can cover every case without an else branch.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthQr
import com.squareup.ui.login.AuthenticatorScreen.EnrollSms
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorMethod
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorVerificationMethod
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Input models for various authenticator screens.
 */
sealed class AuthenticatorScreenRendering {

  /**
   * With the defaults, device-code sign-in is offered, no email is prefilled and the password
   * starts as SecretString.EMPTY, so a caller only has to supply the callbacks. Password edits go
   * out as SecretString through onPasswordUpdated. A sign-in request carries the username together
   * with the password, while a forgot-password request carries only the username.
   */
  data class EmailPasswordRendering(
    val supportsDeviceCode: Boolean = true,
    val prefilledEmail: String? = null,
    val prefilledPassword: SecretString = SecretString.EMPTY,
    val isWorldEnabled: Boolean = false,
    val onPasswordUpdated: (SecretString) -> Unit,
    val onSignInPressed: (username: String, password: SecretString) -> Unit,
    val onSignUpPressed: () -> Unit,
    val onUseDeviceCodePressed: () -> Unit,
    val onForgotPasswordPressed: (username: String) -> Unit,
    val onBackPressed: () -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Both callbacks receive an email string, so the back action can hand the current entry back as
   * well as the reset action. emailForPrefill is null by default, meaning no address is offered up
   * front.
   */
  data class ForgotPasswordRendering(
    val emailForPrefill: String? = null,
    val isWorldEnabled: Boolean = false,
    val onResetPassword: (email: String) -> Unit,
    val onBackPressed: (email: String) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * indicateError defaults to 0 and is part of the data class equality, so two renderings that
   * differ only in this value are not equal.
   */
  data class DeviceCodeRendering(
    val onSignIn: (code: String) -> Unit,
    val onBackPressed: () -> Unit,
    val indicateError: Int = 0
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * A singleton with no fields or callbacks, so every reference to it is the same instance and
   * always compares equal.
   */
  object ProvidedDeviceCodeAuthRendering : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Pick the business unit.
   */
  data class PickUnitRendering(
    val data: PickUnit,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Pick the merchant.
   */
  data class PickMerchantRendering(
    val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY,
    val onMerchantSelected: (String) -> Unit,
    val onBackPressed: () -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Pick a 2FA method
   */
  data class PickTwoFactorMethodRendering(
    val data: PickTwoFactorMethod,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Pick a 2FA verification method
   */
  data class PickTwoFactorVerificationMethodRendering(
    val data: PickTwoFactorVerificationMethod,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Enroll in SMS verification
   */
  data class EnrollSmsRendering(
    val data: EnrollSms,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Enroll in Google Auth Qr verification
   */
  data class EnrollGoogleAuthQrRendering(
    val data: EnrollGoogleAuthQr,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Enroll in Google Auth verification
   */
  data class EnrollGoogleAuthCodeRendering(
    val data: EnrollGoogleAuthCode,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Verify SMS Code
   */
  data class VerifyCodeSmsRendering(
    val data: VerifyCodeSms,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Verify Google Auth Code
   */
  data class VerifyCodeGoogleAuthRendering(
    val data: VerifyCodeGoogleAuth,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Shows an error modal
   */
  data class ErrorDialogRendering(
    val error: WarningText,
    val primaryAction: Action,
    val secondaryActions: List<Action> = emptyList()
  ) : AuthenticatorScreenRendering(), LayerRendering {
    /**
     * An action couples its display text with the lambda to run when it is pressed. The dialog
     * requires exactly one primary action, and because secondaryActions defaults to an empty list,
     * a dialog with only the primary action needs no extra arguments.
     */
    data class Action(val title: TextModel<String>, val onPress: () -> Unit)
  }

  /**
   * A rendering with a Spinner and an optional message.
   */
  data class ShowSpinnerRendering(val message: TextModel<String>?) :
      AuthenticatorScreenRendering(), LayerRendering

}
