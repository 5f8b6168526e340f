package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId

/** An e-money transaction of [amount] (the smallest unit of the currency) on [brandId]. */
data class TmnInput(
  val transactionType: TmnTransactionType,
  val brandId: CrsTmnBrandId,
  val amount: Long,
  val action: Action
)
