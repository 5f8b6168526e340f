/*
 * Builds a checkout Order from an estimate proto. On every call it reads the account's rounding
 * type and whether the multiple-coupon discount feature is enabled, then passes both, with
 * resources and the category factory, to OrderProtoConversions, so changes to either take effect
 * on the next conversion.
 */
package com.squareup.estimates.edit

import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.protos.client.estimate.Estimate
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res

import javax.inject.Inject

class EstimateOrderFactory @Inject constructor(
  private val settings: AccountStatusSettings,
  private val res: Res,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory
) {
  fun create(estimate: Estimate): Order {
    val roundingType = settings.paymentSettings.roundingType
    val applyCouponsOnOrder = features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)
    return OrderProtoConversions.makeOrderFromEstimateProto(
        estimate,
        roundingType,
        false,
        res,
        applyCouponsOnOrder,
        categoryFactory
    )
  }
}
