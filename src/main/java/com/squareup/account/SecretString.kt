package com.squareup.account

/**
 * A string that must not reach logs: [toString] hides it, and only [secretValue] reads it.
 */
class SecretString(val secretValue: String) {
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
