package com.squareup.cardreaders

/** What [CoreDumpWorkflow] needs: how long to wait first, and what the upload names. */
data class CoreDumpProps(
  val initialDelayMs: Long,
  val merchantToken: String,
  val cardreaderType: CardreaderType,
  val serialNumber: String
)
