/*
 * Defines the closed set of login analytics events: screen views, views of an element shown on a
 * screen, button taps, authentication, and login completion. Element views and taps each pair
 * their subject with the Screen it occurred on.
 */
package com.squareup.ui.login.analytics

import com.squareup.authenticator.services.AuthenticationCallResult

sealed class AuthenticatorLoggableEvent {
  data class OnViewScreen(val screen: Screen) : AuthenticatorLoggableEvent()

  data class OnViewScreenElement(
    val screenElement: ScreenElement,
    val screen: Screen
  ) : AuthenticatorLoggableEvent()

  data class Tapped(
    val button: Button,
    val screen: Screen
  ) : AuthenticatorLoggableEvent()

  /**
   * Carries no data, so one shared instance stands for every occurrence.
   */
  object Authenticated : AuthenticatorLoggableEvent()

  data class LoginCompleted(
    val merchantToken: String,
    val unitToken: String
  ) : AuthenticatorLoggableEvent()

  sealed class Screen {
    object EmailPasswordLogin : Screen()
    object DeviceCodeLogin : Screen()
    object ForgotPassword : Screen()
    object MerchantSelection : Screen()
    object LocationSelection : Screen()

    /**
     * Nests the two-factor screens, so a check against TwoFactor matches all seven of the objects
     * below.
     */
    sealed class TwoFactor : Screen() {

      object PickEnrollmentMethod : TwoFactor()
      object GoogleAuthQREnrollment : TwoFactor()
      object GoogleAuthCodeEnrollment : TwoFactor()
      object SmsEnrollment : TwoFactor()

      object PickVerificationMethod : TwoFactor()
      object SmsVerification : TwoFactor()
      object GoogleAuthVerification : TwoFactor()
    }
  }

  sealed class ScreenElement {
    object EmailSuggestion : ScreenElement()
    data class ErrorDialog(val error: AuthenticationCallResult.Failure.WarningText) : ScreenElement()
  }

  sealed class Button {
    object Back : Button()
    object SignIn : Button()
    object Continue : Button()
    /**
     * Catch-all for buttons without a dedicated object, identified only by their title text.
     */
    data class Other(val title: String) : Button()
  }
}
