/*
 * Maps each catalog discount type one-to-one onto the LibraryDiscountType value of the same name.
 */
package com.squareup.checkout.v2.data.libraryitems.model.discounts

import com.squareup.api.items.Discount

internal fun Discount.DiscountType.toLibraryDiscountType(): LibraryDiscountType {
  return when (this) {
    Discount.DiscountType.FIXED -> LibraryDiscountType.FIXED
    Discount.DiscountType.VARIABLE_AMOUNT -> LibraryDiscountType.VARIABLE_AMOUNT
    Discount.DiscountType.VARIABLE_PERCENTAGE -> LibraryDiscountType.VARIABLE_PERCENTAGE
  }
}
