/*
 * Turns an Order into CartDetails by building the order's cart proto with zero amounts, wrapping
 * it with a date format, and handing it to the injected CartDetailsLoader.
 */
package com.squareup.prices.cart

import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.shared.cart.CartDetailsLoader
import com.squareup.shared.cart.client.CartWrapper
import com.squareup.shared.cart.models.CartDetails
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Builds [CartDetails] for [Order]s.
 */
class CartDetailsLoaderHelper @Inject constructor(
  private val detailsLoader: CartDetailsLoader
) {

  /**
   * A new SimpleDateFormat is built on each call, so no instance is shared between carts.
   */
  private fun getLegacyDateFormat(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

  fun loadCartDetails(order: Order): CartDetails {
    // One zero amount in the order's own currency fills all three money arguments of
    // getCartProtoForBill.
    val zero = MoneyBuilder.of(0, order.currencyCode)
    val cart = order.getCartProtoForBill(zero, zero, zero)
    val cartWrapper = CartWrapper(cart, getLegacyDateFormat())
    return detailsLoader.load(cartWrapper)
  }
}
