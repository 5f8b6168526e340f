package com.squareup.readertenderpayment

/** The current reader session, and whether the foreground activity runs. */
data class ReaderTenderPaymentState(
  val readerSessionId: String,
  val isRunning: Boolean
)
