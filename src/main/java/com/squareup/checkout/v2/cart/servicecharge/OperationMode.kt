package com.squareup.checkout.v2.cart.servicecharge

/** What the variable service charge entry does with the amount entered. */
enum class OperationMode {
  /** Applies the charge to the current transaction. */
  SAVE_TO_TRANSACTION,

  /** Creates a new service charge. */
  CREATE
}
