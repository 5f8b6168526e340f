package com.squareup.ui.login

import com.squareup.account.SecretString
import kotlinx.coroutines.flow.Flow

/** Emits the actions taken during login. */
interface LoginActionBus {
  val onLoginAction: Flow<LoginAction>

  /**
   * An action that was taken in the login flow.
   */
  sealed class LoginAction {
    // Credentials the user typed; the password stays wrapped in SecretString when converted to a
    // launch mode.
    data class EmailPassword(
      val email: String,
      val password: SecretString
    ) : LoginAction()

    data class DeviceCode(val deviceCode: SecretString) : LoginAction()

    /** An [AuthenticatorLaunchMode] representation of the [LoginAction]. */
    fun asAuthenticatorLaunchMode(): AuthenticatorLaunchMode =
      when (this) {
        is EmailPassword -> AuthenticatorLaunchMode.EmailPasswordEntry(email, password)
        is DeviceCode -> AuthenticatorLaunchMode.DeviceCodeEntry(deviceCode)
      }
  }
}
