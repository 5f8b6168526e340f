package com.squareup.instantdeposit

/** The newly linked bank account the merchant is told about: its bank and the account's last digits. */
data class InstrumentChangedProps(
  val bankName: String,
  val accountNumberSuffix: String
)
