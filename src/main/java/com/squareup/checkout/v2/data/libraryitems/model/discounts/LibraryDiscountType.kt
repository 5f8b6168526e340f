/*
 * Whether a discount is fixed, or variable by amount or percentage.
 */
package com.squareup.checkout.v2.data.libraryitems.model.discounts

enum class LibraryDiscountType {
  FIXED,
  VARIABLE_AMOUNT,
  VARIABLE_PERCENTAGE
}
