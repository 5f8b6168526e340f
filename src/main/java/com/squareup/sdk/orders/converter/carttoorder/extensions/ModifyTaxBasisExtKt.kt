/*
 * Maps catalog discount tax-basis values one-to-one onto the same-named order values.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.api.items.Discount
import com.squareup.orders.model.Order

/** Converts a [Discount.ModifyTaxBasis] value to the corresponding [Order.LineItem.Discount.ModifyTaxBasis] value. */
internal fun Discount.ModifyTaxBasis.toOrderModifyTaxBasis(): Order.LineItem.Discount.ModifyTaxBasis {
  // Because this when is used as an expression, it must cover every constant, so adding a catalog
  // value fails compilation until it is mapped.
  return when (this) {
    Discount.ModifyTaxBasis.DO_NOT_USE -> Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_USE
    Discount.ModifyTaxBasis.MODIFY_TAX_BASIS -> Order.LineItem.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS
    Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS -> Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS
  }
}
