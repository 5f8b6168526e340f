package com.squareup.banklinking

/** What the cancel-verification flow needs: the bank account whose verification is cancelled. */
data class CancelVerificationProps(
  val bankAccountToken: String
)
