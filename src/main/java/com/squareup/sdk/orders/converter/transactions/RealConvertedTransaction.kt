/*
 * Connects the logged-in Transaction to order models, using one converter for each direction.
 * Loading an order converts it to a cart and, on success, resets the transaction from that cart.
 * Creating an order builds the transaction's ticket cart and converts it, but the resulting order
 * is only logged. Errors returned by either converter are only written to the debug log, and
 * neither method returns anything to its caller.
 */
package com.squareup.sdk.orders.converter.transactions

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.converter.CartToOrderConverter
import com.squareup.sdk.orders.converter.OrderConversionResult
import com.squareup.sdk.orders.converter.OrderToCartConversionResult
import com.squareup.sdk.orders.converter.OrderToCartConverter
import javax.inject.Inject
import timber.log.Timber

/**
 * One instance exists per logged-in scope, and Anvil binds it as the ConvertedTransaction
 * implementation.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealConvertedTransaction @Inject constructor(
  private val transaction: Transaction,
  private val orderToCartConverter: OrderToCartConverter,
  private val cartToOrderConverter: CartToOrderConverter
) : ConvertedTransaction {

  override fun loadOrderIntoTransaction(order: Order) {
    Timber.d("Converter Order Input: $order")
    when (val conversionResult = orderToCartConverter.convert(order)) {
      is OrderToCartConversionResult.Error -> Timber.d(conversionResult.throwable, "Converter Order -> Cart Error:")
      is OrderToCartConversionResult.Success -> {
        val cart = conversionResult.cart
        Timber.d("Converter Order -> Cart Output: $cart")
        // This is reached only on success, so a failed conversion leaves the transaction
        // untouched.
        transaction.resetAndCreateOrderFromCart(cart, null) { }
      }
    }
  }

  override fun createOrderFromTransaction() {
    val cart = transaction.buildCartProtoForTicket()
    Timber.d("Converter Cart Input: $cart")
    // The converted order is neither stored nor returned; it appears only in the debug output.
    when (val conversionResult = cartToOrderConverter.convert(cart)) {
      is OrderConversionResult.Error -> Timber.d(conversionResult.throwable, "Converter Cart -> Order Error:")
      is OrderConversionResult.Success -> Timber.d("Converter Cart -> Order Output: ${conversionResult.order}")
    }
  }
}
