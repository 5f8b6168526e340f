/*
 * Holds a phone number and a verification code as one immutable value.
 */
package com.squareup.balance.twofactorauth.entercode

data class SubmitTwoFactorCodeProps(
  val phoneNumber: String,
  val verificationCode: String
)
