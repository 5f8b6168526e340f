/*
 * Supplies the view layer for the logged-out authenticator by handing fifteen view bindings to the
 * base view builder. Bindings that need injected dependencies are built from factories, and the
 * rest are passed as plain Binding objects.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Six injected factories are each passed into the matching Binding. All other entries need no
 * dependencies, so adding a dependency to one of them means injecting another factory here.
 */
@ContributesBinding(scope = LoggedOutScope::class, boundType = AuthenticatorViewBuilder::class)
class RealAuthenticatorViewBuilder @Inject constructor(
  deviceCodeLoginLayoutRunnerFactory: DeviceCodeLoginLayoutRunner.Factory,
  emailPasswordLoginFactory: EmailPasswordLoginLayoutRunner.Factory,
  enrollGoogleAuthCodeFactory: EnrollGoogleAuthCodeLayoutRunner.Factory,
  enrollSmsFactory: EnrollSmsLayoutRunner.Factory,
  loginAlertDialogFactory: LoginAlertDialogFactory.Factory,
  verifySmsCodeFactory: VerificationCodeSmsLayoutRunner.Factory
) : BasePosViewBuilder(
    EmailPasswordLoginLayoutRunner.Binding(emailPasswordLoginFactory),
    ForgotPasswordLayoutRunner.Binding,
    DeviceCodeLoginLayoutRunner.Binding(deviceCodeLoginLayoutRunnerFactory),
    ProvidedDeviceCodeAuthLayoutRunner.Binding,
    UnitPickerLayoutRunner.Binding,
    MerchantPickerLayoutRunner.Binding,
    LoginAlertDialogFactory.Binding(loginAlertDialogFactory),
    LoginGlassSpinnerDialogFactory.Binding,
    TwoFactorDetailsPickerLayoutRunner.Binding,
    SmsPickerLayoutRunner.Binding,
    EnrollSmsLayoutRunner.Binding(enrollSmsFactory),
    EnrollGoogleAuthQrLayoutRunner.Binding,
    EnrollGoogleAuthCodeLayoutRunner.Binding(enrollGoogleAuthCodeFactory),
    VerificationCodeSmsLayoutRunner.Binding(verifySmsCodeFactory),
    VerificationCodeGoogleAuthLayoutRunner.Binding
), AuthenticatorViewBuilder
