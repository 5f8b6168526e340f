package com.squareup.librarylist.itemsuggestions

import com.squareup.protos.common.CurrencyCode

/** An item the library suggests creating: its icon text, its name and a starting amount. */
data class ItemSuggestion(
  val iconText: String,
  val name: String,
  val amount: Long,
  val currencyCode: CurrencyCode?
)
