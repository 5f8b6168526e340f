package com.squareup.activity.refund

/** How the amount of a refund is chosen. */
enum class RefundMode {
  /** A typed amount. */
  AMOUNT,
  /** The total of the selected items. */
  ITEMS
}
