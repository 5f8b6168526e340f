/*
 * Maps each authenticator rendering to the analytics Screen it is logged under, as an extension
 * property read from the rendering. Most renderings map one-to-one, but both device-code
 * renderings collapse to DeviceCodeLogin. The spinner and error-dialog renderings have no Screen
 * and throw instead. Callers therefore need to exclude those two renderings before reading the
 * property.
 */
package com.squareup.ui.login.analytics

import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollSmsRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickUnitRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowSpinnerRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeSmsRendering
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

/**
 * The when has no else branch, so as an expression it must cover every rendering subtype, and
 * adding a new rendering fails to compile until it gets a mapping here. Reading this on
 * ShowSpinnerRendering or ErrorDialogRendering throws IllegalStateException via error(). The value
 * is defined only for the remaining renderings.
 */
internal val AuthenticatorScreenRendering.loggableScreen: AuthenticatorLoggableEvent.Screen
  get() = when (this) {
    is DeviceCodeRendering -> DeviceCodeLogin
    is EmailPasswordRendering -> EmailPasswordLogin
    is EnrollGoogleAuthCodeRendering -> GoogleAuthCodeEnrollment
    is EnrollGoogleAuthQrRendering -> GoogleAuthQREnrollment
    is EnrollSmsRendering -> SmsEnrollment
    is ForgotPasswordRendering -> ForgotPassword
    is PickMerchantRendering -> MerchantSelection
    is PickTwoFactorMethodRendering -> PickEnrollmentMethod
    is PickTwoFactorVerificationMethodRendering -> PickVerificationMethod
    is PickUnitRendering -> LocationSelection
    // Without is, this branch compares the rendering by equality with
    // ProvidedDeviceCodeAuthRendering rather than testing its type. It sends that rendering to the
    // same DeviceCodeLogin screen as DeviceCodeRendering, so the two look the same in the logged
    // event.
    ProvidedDeviceCodeAuthRendering -> DeviceCodeLogin
    is VerifyCodeGoogleAuthRendering -> GoogleAuthVerification
    is VerifyCodeSmsRendering -> SmsVerification
    is ShowSpinnerRendering -> error("ShowSpinnerRendering should not be logged as a Screen.")
    is ErrorDialogRendering -> error("ErrorDialogScreen should not be logged as a Screen.")
  }
