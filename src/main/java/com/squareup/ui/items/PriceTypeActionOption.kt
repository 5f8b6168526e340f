/*
 * Price types, each carrying the string logged as the event's price_type field.
 */
package com.squareup.ui.items

enum class PriceTypeActionOption(val value: String) {
  VARIABLE("variable"),
  FIXED("fixed")
}
