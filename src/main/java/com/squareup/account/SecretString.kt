package com.squareup.account

/**
 * A string that must not reach logs: [toString] hides it, and only [secretValue] reads it.
 */
class SecretString(val secretValue: String) {
  override fun equals(other: Any?): Boolean = other is SecretString && other.secretValue == secretValue

  override fun hashCode(): Int = secretValue.hashCode()

  override fun toString(): String = "SecretString(██)"
}

fun String.toSecretString(): SecretString = SecretString(this)
