/*
 * Maps bill-side discount application scopes onto order discount scopes. The when is exhaustive,
 * so a new ApplicationScope constant fails compilation until it is mapped here.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.ApplicationScope

/** Converts a [ApplicationScope] value to the corresponding [Order.LineItem.Discount.Scope] value. */
internal fun ApplicationScope.toOrderScope(): Order.LineItem.Discount.Scope = when (this) {
    ApplicationScope.UNKNOWN -> Order.LineItem.Discount.Scope.OTHER_DISCOUNT_SCOPE
    ApplicationScope.ITEMIZATION_LEVEL -> Order.LineItem.Discount.Scope.LINE_ITEM
    // The per-quantity itemization scope collapses to LINE_ITEM, so the order loses that
    // distinction.
    ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY -> Order.LineItem.Discount.Scope.LINE_ITEM
    ApplicationScope.CART_LEVEL -> Order.LineItem.Discount.Scope.ORDER
    ApplicationScope.CART_LEVEL_FIXED -> Order.LineItem.Discount.Scope.OTHER_DISCOUNT_SCOPE
}
