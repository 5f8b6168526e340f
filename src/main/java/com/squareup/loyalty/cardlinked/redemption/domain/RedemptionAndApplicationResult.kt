package com.squareup.loyalty.cardlinked.redemption.domain

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money

/**
 * Object a result of redemption and application. It has two possible end states: success and
 * failure.
 */
sealed class RedemptionAndApplicationResult {

  /**
   * Ends with the error that stopped redemption or application; no cart is returned.
   */
  data class Failure(val cause: Throwable) : RedemptionAndApplicationResult()

  /**
   * The updated cart, with the discount and point counts from this operation.
   */
  data class Success(
    val cart: Cart,
    val discountAmount: Money,
    val pointsEarned: Int,
    val pointsSpent: Int,
  ) : RedemptionAndApplicationResult()
}
