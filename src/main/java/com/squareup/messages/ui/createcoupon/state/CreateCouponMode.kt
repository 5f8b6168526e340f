/*
 * Selects whether a coupon's value is a money amount or a percentage.
 */
package com.squareup.messages.ui.createcoupon.state

enum class CreateCouponMode {
  FixedAmount, FixedPercentage
}
