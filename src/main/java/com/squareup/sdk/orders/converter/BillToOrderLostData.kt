package com.squareup.sdk.orders.converter

/** A field of the bill cart that the converted order has no place for, named by its key path. */
data class BillToOrderLostData(val path: Path) {
  override fun toString(): String = path.toString()
}
