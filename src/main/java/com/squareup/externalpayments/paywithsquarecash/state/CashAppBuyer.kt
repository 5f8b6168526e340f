package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.protos.clientnotifier.service.EntryMethod

/** A Cash App buyer who linked to this checkout, with what the tender is authorized by. */
data class CashAppBuyer(
  val cashTag: String,
  val transactionId: String,
  val authCode: String,
  val entryMethod: EntryMethod
)
