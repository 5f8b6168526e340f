/*
 * Either a header with a title to show, or no header.
 */
package com.squareup.features.invoices.widgets

sealed class Header {
  data class Show(val title: String) : Header()
  object None : Header()
}
