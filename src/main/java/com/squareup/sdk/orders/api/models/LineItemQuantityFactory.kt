/*
 * Factory type pairing a line item uid with a quantity string.
 */
package com.squareup.sdk.orders.api.models

interface LineItemQuantityFactory {
  fun createLineItemQuantity(lineItemUid: String, quantity: String): LineItemQuantity
}
