package com.squareup.sdk.orders.converter

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.orders.api.models.Order

import javax.inject.Inject

/**
 * This class is responsible for converting the public api `Order`
 * to an internal `Cart`.
 *
 * The public api Order is equivalent to an internal `com.squareup.orders.model.Order`,
 * so after making this translation, this class reuses the
 * OrderToCart conversion tools for `com.squareup.orders.model.Order`.
 */
@ContributesBinding(LoggedInScope::class)
class OrderToCartConverterViaOrderProto @Inject constructor() : OrderToCartConverter {

  /**
   * Maps the public model to the proto and reuses the proto conversion.
   */
  override fun convert(order: Order): OrderToCartConversionResult {
    return convert(order.toProto())
  }

  /**
   * Only NullPointerException and IllegalStateException become Error. Any other exception reaches
   * the caller.
   */
  override fun convert(order: com.squareup.orders.model.Order): OrderToCartConversionResult {
    return try {
      val cart = convertToCartProto(order)
      OrderToCartConversionResult.Success(cart)
    } catch (e: NullPointerException) {
      OrderToCartConversionResult.Error(e)
    } catch (e: IllegalStateException) {
      OrderToCartConversionResult.Error(e)
    }
  }
}
