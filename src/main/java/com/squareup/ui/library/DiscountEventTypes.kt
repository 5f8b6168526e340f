/*
 * Maps the discount type of a working or catalog discount to the matching cart-logging event type.
 * The JvmName gives Java callers a DiscountEventTypes class for calling these functions.
 */
@file:JvmName("DiscountEventTypes")

package com.squareup.ui.library

import com.squareup.api.items.Discount
import com.squareup.configure.item.WorkingDiscount
import com.squareup.log.cart.DiscountEventType
import com.squareup.shared.catalog.models.CatalogDiscount

/**
 * FIXED, VARIABLE_AMOUNT and VARIABLE_PERCENTAGE map by name; any other discount type throws
 * IllegalStateException through error().
 */
fun WorkingDiscount.getDiscountEventType(): DiscountEventType =
  when (this.discountType) {
    Discount.DiscountType.FIXED -> DiscountEventType.FIXED
    Discount.DiscountType.VARIABLE_AMOUNT -> DiscountEventType.VARIABLE_AMOUNT
    Discount.DiscountType.VARIABLE_PERCENTAGE -> DiscountEventType.VARIABLE_PERCENTAGE
    else -> error("Unknown discountType: ${this.discountType}")
  }

/**
 * Applies the same mapping to catalog discounts, so both sources log identical event types.
 */
fun CatalogDiscount.getDiscountEventType(): DiscountEventType =
  when (this.discountType) {
    Discount.DiscountType.FIXED -> DiscountEventType.FIXED
    Discount.DiscountType.VARIABLE_AMOUNT -> DiscountEventType.VARIABLE_AMOUNT
    Discount.DiscountType.VARIABLE_PERCENTAGE -> DiscountEventType.VARIABLE_PERCENTAGE
    else -> error("Unknown discountType: ${this.discountType}")
  }
