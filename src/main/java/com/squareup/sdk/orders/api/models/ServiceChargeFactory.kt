/*
 * Declares how callers build ServiceCharge values from separate fields; converting from a proto
 * comes from OrdersSdkFactory. calculationPhase is the only parameter without a default, so every
 * caller must choose a phase.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface ServiceChargeFactory : OrdersSdkFactory<ServiceCharge, com.squareup.orders.model.Order.ServiceCharge> {
  fun createServiceCharge(
    catalogObjectId: String? = null,
    catalogObjectVersion: Long? = null,
    name: String? = null,
    percentage: String? = null,
    amountMoney: Money? = null,
    calculationPhase: ServiceCharge.CalculationPhase,
    taxable: Boolean = false,
    appliedTaxes: List<AppliedTax> = emptyList(),
    totalMoney: Money? = null,
    totalTaxMoney: Money? = null
  ): ServiceCharge
}
