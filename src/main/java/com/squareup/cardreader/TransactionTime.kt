package com.squareup.cardreader

/** A moment as the native payment calls take it: calendar fields in the device's time zone. */
data class TransactionTime(
  /** Years since 2000, as the reader takes them. */
  val year: Int,
  /** 1 to 12. */
  val month: Int,
  val day: Int,
  val hour: Int,
  val minute: Int,
  val second: Int
)
