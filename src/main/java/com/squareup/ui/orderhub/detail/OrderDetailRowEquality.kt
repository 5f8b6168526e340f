package com.squareup.ui.orderhub.detail

/**
 * Returns true if the two rows are equal as any.equals(Any).
 */
internal object OrderDetailRowEquality : (OrderDetailRow, OrderDetailRow) -> Boolean {
  override fun invoke(row1: OrderDetailRow, row2: OrderDetailRow): Boolean {
    // Delegates to the rows' own equals, so it matches their equality.
    return row1 == row2
  }
}
