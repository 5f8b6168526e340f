package com.squareup.payment

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.models.CatalogDiscount
import javax.inject.Inject

/**
 * The catalog discounts the current order was built with, so a later fees update can tell whether
 * they changed, and whether discounts carry their own application ids.
 */
@SingleIn(LoggedInScope::class)
class AvailableDiscountsStore @Inject constructor(
  private val features: Features
) {
  private var availableCogsDiscounts: List<CatalogDiscount> = emptyList()

  fun update(discounts: List<CatalogDiscount>) {
    availableCogsDiscounts = discounts
  }

  fun getAvailableCogsDiscounts(): List<CatalogDiscount> = availableCogsDiscounts

  /** Each applied discount gets its own application id when coupons may be applied together. */
  val isDiscountApplicationIdEnabled: Boolean
    get() = features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
}
