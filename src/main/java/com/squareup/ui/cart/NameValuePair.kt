package com.squareup.ui.cart

/** One "name: value" part of a cart row's sub-label, shortened to fit when the row is narrow. */
data class NameValuePair(
  val name: String,
  val value: String
)
