package com.squareup.invoices.order

/**
 * WorkingOrderEditor calls these before changing the order.
 */
interface WorkingOrderLogger {
  /** Log when someone adds an item to the cart. */
  fun logAddItem(itemId: String)

  /** Log when someone adds or edits a custom amount. */
  fun logAddOrEditCustomAmount()

  /** Log when someone adds a discount. */
  fun logAddDiscount()

  /** Log when someone adds a surcharge. */
  fun logAddSurcharge()
}
