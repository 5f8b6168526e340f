package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId

/**
 * One transaction on the reader: [transactionId] names it to the reader and the e-money server,
 * [connectionId] names the reader connection it runs on.
 */
data class TmnTransactionInput(
  val transactionType: TmnTransactionType,
  val brandId: CrsTmnBrandId,
  val amount: Long,
  val transactionId: String,
  val connectionId: String,
  val cancel: Boolean = false
)
