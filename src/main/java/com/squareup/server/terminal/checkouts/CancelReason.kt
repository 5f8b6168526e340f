package com.squareup.server.terminal.checkouts

/** Why a terminal checkout was canceled. */
enum class CancelReason {
  TIMED_OUT,
  SELLER_CANCELED,
  BUYER_CANCELED,
  UNSUPPORTED
}
