package com.squareup.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A string that must not reach logs: [toString] hides it, and only [secretValue] reads it. It
 * parcels as its plain value, so it can sit in saved screen state.
 */
@Parcelize
class SecretString(val secretValue: String) : Parcelable {
  override fun equals(other: Any?): Boolean = other is SecretString && other.secretValue == secretValue

  override fun hashCode(): Int = secretValue.hashCode()

  override fun toString(): String = "SecretString(██)"

  companion object {
    /** No secret at all. */
    @JvmField val EMPTY = SecretString("")
  }
}

/** True for no secret, or an empty one. */
fun SecretString?.isNullOrEmpty(): Boolean = this == null || secretValue.isEmpty()

fun String.toSecretString(): SecretString = SecretString(this)
