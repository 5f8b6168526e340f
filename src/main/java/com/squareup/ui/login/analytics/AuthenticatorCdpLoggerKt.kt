/*
 * Turns the analytics event model into the plain strings that AuthenticatorCdpLogger sends.
 * getEventName gives each message's event name, and getLogName gives the "screenTitle" and
 * "buttonName" values. getLoggableAttributes builds the map that is merged into
 * OnViewScreenElement messages. Each function is an exhaustive when, so a new Button, Screen,
 * ScreenElement, warning or event subtype needs a branch here before it compiles. The JvmName
 * annotation sets the name of the JVM class that holds these top-level functions.
 */
@file:JvmName("AuthenticatorCdpLoggerKt")

package com.squareup.ui.login.analytics

import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.AccountStatusErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CaptchaServerErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.DeviceCodeLoginFailedText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ForgotPasswordInvalidEmailText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.NetworkErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ProvidedDeviceCodeAuthFailedText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ServerErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.SessionExpired
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Continue
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.SignIn
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.LoginCompleted
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.DeviceCodeLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.EmailPasswordLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.ForgotPassword
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.LocationSelection
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.MerchantSelection
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthCodeEnrollment
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthQREnrollment
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthVerification
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.PickEnrollmentMethod
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.PickVerificationMethod
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.SmsEnrollment
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.SmsVerification
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.EmailSuggestion
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.ErrorDialog
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped

/**
 * The three fixed buttons log set labels, and any Other button logs its own title exactly as
 * given.
 */
internal fun AuthenticatorLoggableEvent.Button.getLogName() = when (this) {
  Back -> "Back"
  Continue -> "Continue"
  SignIn -> "Sign In"
  is Other -> title
}

/**
 * These strings become the "screenTitle" attribute. Some differ from the type names:
 * ForgotPassword logs as "Reset Password", and SmsVerification logs as "Two-Factor Complete
 * Enrollment".
 */
internal fun AuthenticatorLoggableEvent.Screen.getLogName() =
  when (this) {
    EmailPasswordLogin -> "Email Login"
    DeviceCodeLogin -> "Device Code Login"
    ForgotPassword -> "Reset Password"
    LocationSelection -> "Location Selection"
    MerchantSelection -> "Merchant Selection"
    PickEnrollmentMethod -> "Two-Factor Select Enrollment"
    PickVerificationMethod -> "Two-Factor Select Verification"
    SmsEnrollment -> "Two-Factor SMS Enrollment"
    GoogleAuthQREnrollment -> "Two-Factor GoogleAuth QR Enrollment"
    GoogleAuthCodeEnrollment -> "Two-Factor GoogleAuth Manual Enrollment"
    GoogleAuthVerification -> "Two-Factor Google Auth Verification"
    SmsVerification -> "Two-Factor Complete Enrollment"
  }

/**
 * An ErrorDialog always yields the keys "alertTitle" and "alertMessage". The local `error` takes a
 * stable copy of the property, so the inner when can smart-cast it to CustomWarningText.
 */
internal fun AuthenticatorLoggableEvent.ScreenElement.getLoggableAttributes() =
  when (this) {
    is ErrorDialog -> when (val error = error) {
      is CustomWarningText -> mapOf(
        "alertTitle" to error.title,
        "alertMessage" to error.message
      )
      // Apart from CustomWarningText, every warning logs fixed literal text written here, not text
      // passed in with the warning.
      SessionExpired -> mapOf(
        "alertTitle" to "Session Expired",
        "alertMessage" to "Your session has expired."
      )
      AccountStatusErrorText -> mapOf(
        "alertTitle" to "Error",
        "alertMessage" to "An unexpected error has occurred."
      )
      NetworkErrorText -> mapOf(
        "alertTitle" to "No Network Connection",
        "alertMessage" to "Please check your network settings and try again later."
      )
      ServerErrorText -> mapOf(
        "alertTitle" to "Server Error",
        "alertMessage" to "Square's having server issues, please try again later."
      )
      CaptchaServerErrorText -> mapOf(
        "alertTitle" to "Too many login attempts",
        "alertMessage" to "For your security, we've temporarily locked your account."
      )
      // This case and ProvidedDeviceCodeAuthFailedText log the same alertTitle, so only
      // alertMessage tells them apart in the data.
      DeviceCodeLoginFailedText -> mapOf(
        "alertTitle" to "Could not sign in",
        "alertMessage" to "Invalid device code."
      )
      ProvidedDeviceCodeAuthFailedText -> mapOf(
        "alertTitle" to "Could not sign in",
        "alertMessage" to "Please sign in with a device code."
      )
      ForgotPasswordInvalidEmailText -> mapOf(
        "alertTitle" to "Invalid email",
        "alertMessage" to "Enter a valid email address."
      )
    }
    // EmailSuggestion logs only "elementName" and no alert keys.
    EmailSuggestion -> mapOf("elementName" to "Email Suggestion")
  }

/**
 * Gives the event name used by every track call. For OnViewScreenElement the name depends on the
 * element: an ErrorDialog gives "View Alert" and an EmailSuggestion gives "View Element".
 */
internal fun AuthenticatorLoggableEvent.getEventName() = when (this) {
  is Tapped -> "Tap Button"
  is OnViewScreenElement -> when (screenElement) {
    is ErrorDialog -> "View Alert"
    EmailSuggestion -> "View Element"
  }
  is OnViewScreen -> "View Screen"
  // Authenticated and LoginCompleted get different names, so the two steps appear as separate
  // events.
  Authenticated -> "Authenticate"
  is LoginCompleted -> "Complete Login"
}
