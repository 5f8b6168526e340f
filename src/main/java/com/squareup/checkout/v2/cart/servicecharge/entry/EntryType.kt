package com.squareup.checkout.v2.cart.servicecharge.entry

/** Whether a variable service charge is entered as an amount or as a percentage. */
enum class EntryType {
  AMOUNT,
  PERCENT
}
