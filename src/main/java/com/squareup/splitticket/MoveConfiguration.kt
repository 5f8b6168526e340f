/*
 * Holds the items, service charges, cart amount discounts and courses chosen to move to another
 * split, and reports whether there is anything movable.
 */
package com.squareup.splitticket

import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.protos.client.bills.Cart

/**
 * This is the final destinations and elements we wish to move over to the other plate
 */
class MoveConfiguration(
  val items: List<CartItem>,
  val serviceCharges: List<Surcharge.CustomSurcharge>,
  val cartAmountDiscounts: List<Discount>,
  val associatedCourses: List<Cart.FeatureDetails.CoursingOptions.Course>
) {
  /**
   * Courses are not counted, so a configuration holding only courses still reports nothing to
   * move.
   */
  private val hasElementsToMove
    get() = items.isNotEmpty() || cartAmountDiscounts.isNotEmpty() || serviceCharges.isNotEmpty()
  val noElementsToMove get() = hasElementsToMove.not()

  companion object {
    // Starting value that merge appends onto.
    val EMPTY = MoveConfiguration(
        items = emptyList(),
        serviceCharges = emptyList(),
        cartAmountDiscounts = emptyList(),
        associatedCourses = emptyList()
    )
  }
}
