package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface TaxFactory : OrdersSdkFactory<Tax, com.squareup.orders.model.Order.LineItem.Tax> {
  /** Builds a tax with a fresh uid. Unspecified fields stay unset in the built proto. */
  fun createTax(
    catalogObjectId: String? = null,
    catalogObjectVersion: Long? = null,
    name: String? = null,
    percentage: String? = null,
    type: Tax.Type,
    calculationPhase: Tax.CalculationPhase,
    scope: Tax.Scope
  ): Tax
}
