package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.protos.client.bills.Cart
import javax.inject.Inject

/**
 * Describes, for the routing analytics, whether the server could convert an itemized bills cart
 * to an orders cart given what the conversion rollout allows.
 */
class BillsCartConversionInfoAnalytics @Inject constructor() {
  fun serverSideBillCartConversionInfo(
    cart: Cart,
    allowsFees: Boolean,
    allowsDiscounts: Boolean,
    allowsRulesetVersion3: Boolean
  ): Map<String, Any?> {
    val hasFees = cart.hasTaxes()
    val hasDiscounts = cart.hasDiscounts()
    val hasPricingRuleState = cart.line_items?.itemization.orEmpty().any {
      it.feature_details?.pricing_engine_state != null
    }
    val convertible = (!hasFees || allowsFees) &&
      (!hasDiscounts || allowsDiscounts) &&
      (!hasPricingRuleState || allowsRulesetVersion3)
    return mapOf(
      "itemizationCount" to cart.line_items?.itemization.orEmpty().size,
      "hasFees" to hasFees,
      "allowsFees" to allowsFees,
      "hasDiscounts" to hasDiscounts,
      "allowsDiscounts" to allowsDiscounts,
      "hasPricingRuleState" to hasPricingRuleState,
      "allowsRulesetVersion3" to allowsRulesetVersion3,
      "isConvertible" to convertible,
    )
  }
}
