/*
 * Selects how the authenticator starts: from an email and password, from a device code, or after
 * an expired session. Every case can be written to a Parcel.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.SecretString
import kotlinx.parcelize.Parcelize

/**
 * Type used to determine what [AuthenticatorWorkflowRunner] should launch with.
 */
sealed class AuthenticatorLaunchMode : Parcelable {

  @Parcelize
  data class EmailPasswordEntry(
    val email: String? = null,
    val password: SecretString? = null,
  ) : AuthenticatorLaunchMode()

  @Parcelize
  data class DeviceCodeEntry @JvmOverloads constructor(
    val deviceCode: SecretString? = null,
  ) : AuthenticatorLaunchMode()

  @Parcelize
  object ForSessionExpired : AuthenticatorLaunchMode()
}
