package com.squareup.invoices

/**
 * Whether the customer name shown on an invoice is a link, and what a tap on it does.
 */
sealed class NameClickableState {
  class Clickable(val onClicked: () -> Unit) : NameClickableState()

  object Unclickable : NameClickableState()
}
