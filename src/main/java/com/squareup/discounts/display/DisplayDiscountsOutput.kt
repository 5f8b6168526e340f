/*
 * Results the discounts list emits to its parent: create, edit a given discount, or go back.
 */
package com.squareup.discounts.display

import com.squareup.discounts.Discount

sealed class DisplayDiscountsOutput {
  object CreateFromDisplayDiscounts : DisplayDiscountsOutput()

  data class EditFromDisplayDiscounts(val discount: Discount) : DisplayDiscountsOutput()

  object BackFromDisplayDiscounts : DisplayDiscountsOutput()
}
