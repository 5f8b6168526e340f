package com.squareup.server.terminal.refunds

/** The states of a terminal refund; its status string holds one of these names. */
enum class RefundState {
  PENDING,
  IN_PROGRESS,
  CANCEL_REQUESTED,
  CANCELED,
  COMPLETED
}
