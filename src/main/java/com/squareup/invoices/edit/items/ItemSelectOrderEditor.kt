package com.squareup.invoices.edit.items

import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.payment.Order

/**
 * Cart operations the item select screen performs on the order being edited.
 */
interface ItemSelectOrderEditor {

  val order: Order

  fun addItemToCart(cartItem: CartItem)
  fun addDiscountToCart(discount: Discount)
  fun addSurchargeToCart(surcharge: Surcharge)

  fun removeSurchargeFromCart(surchargeId: String)
}
