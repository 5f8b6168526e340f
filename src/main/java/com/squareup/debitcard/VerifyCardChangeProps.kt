package com.squareup.debitcard

/** The card change to verify: its confirmation token and the unit it was made for. */
data class VerifyCardChangeProps(
  val confirmationDebitToken: String?,
  val unitToken: String?
)
