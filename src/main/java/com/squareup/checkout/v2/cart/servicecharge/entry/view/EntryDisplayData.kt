/*
 * Holds an entry screen's title, its shown value and whether anything was entered.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

data class EntryDisplayData(
  val title: String,
  val currentValue: CharSequence,
  val hasEnteredValue: Boolean
)
