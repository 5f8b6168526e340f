package com.squareup.checkout.v2.data.cart.model

/**
 * Returns true if this cart is eligible to skip the review sale screen.
 */
val CartData.shouldSkipReviewSale
  get() = if (!isSkipReviewSaleEnabled || items.isNotEmpty() || serviceCharges.isNotEmpty()) {
    false
  } else {
    val amount = keypadItem?.totalAmount?.amount ?: 0L
    if (amount == 0L) {
      true
    } else {
      // A non-zero amount means a keypad item exists; anything but a custom item throws here.
      check(keypadItem!!.isCustomItem) { "The keypad item should always be a 'custom item'" }
      keypadItem!!.discountApplied is DiscountData.NoDiscount
    }
  }
