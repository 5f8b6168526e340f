package com.squareup.balance.twofactorauth.common

/**
 * Enum used to indicate what error is this screen being shown.
 */
enum class ForScreen {
  /** The error is for the verification code step. */
  VerificationCode,

  /** The error is for the phone number step. */
  PhoneNumber,

  /** The error is generic, e.g. a server error. */
  Generic
}
