package com.squareup.server.terminal.checkouts

/** The states of a terminal checkout; its status string holds one of these names. */
enum class CheckoutState {
  PENDING,
  IN_PROGRESS,
  CANCEL_REQUESTED,
  CANCELED,
  COMPLETED
}
