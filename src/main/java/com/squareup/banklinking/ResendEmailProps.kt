package com.squareup.banklinking

/** What the resend-verification-email flow needs: the bank account whose email is sent again. */
data class ResendEmailProps(
  val bankAccountToken: String
)
