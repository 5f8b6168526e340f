/*
 * Implements CartToOrderConverter for the logged-in scope. Both convert overloads go through the
 * private Cart.convert, which converts the proto, logs the lost data and wraps the order through
 * orderFactory. A payment order is first turned into a cart proto and passes along its order
 * identifier, while a plain cart passes none.
 */
package com.squareup.sdk.orders.converter

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.orders.api.models.OrderFactory
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class CartToOrderConverterViaBillProto @Inject constructor(
  private val orderFactory: OrderFactory,
  private val analytics: Analytics
) : CartToOrderConverter {

  /**
   * The cart is built from the amount due and two zero amounts, and the order identifier, possibly
   * null, is used for the analytics event.
   */
  override fun convert(orderJava: com.squareup.payment.Order): OrderConversionResult =
    orderJava.getCartProto(orderJava.amountDue, orderJava.zeroMoney(), orderJava.zeroMoney(), false, true).convert(orderJava.orderIdentifierOrNull())

  override fun convert(cart: Cart): OrderConversionResult = cart.convert(null)

  private fun Cart.convert(uniqueCartClientId: String?): OrderConversionResult =
    try {
      convertToOrderProto(this)
        .let { result ->
          val lostData = result.billToOrderLostData

          // The event is logged on every successful conversion, even when the lost data list is
          // empty, and a null cart id is sent as an empty string.
          analytics.logEvent(
            OrderConverterLostDataEvent(
              stringValue = lostData.toString(),
              uniqueCartClientId = uniqueCartClientId ?: ""
            )
          )

          OrderConversionResult.Success(
            order = orderFactory.createFromProto(result.order),
            billToOrderLostData = lostData
          )
        }
    } catch (e: NullPointerException) {
      // Only NullPointerException and IllegalStateException become Error results, and any other
      // exception propagates to the caller.
      OrderConversionResult.Error(e)
    } catch (e: IllegalStateException) {
      OrderConversionResult.Error(e)
    }
}
