/*
 * Builds service charges by copying the given arguments into a fresh proto, stamping it with a
 * newly generated uid and wrapping it in ServiceChargeAdapter. createFromProto skips both steps
 * and wraps the supplied proto as it is, so its uid, or lack of one, is kept. The binding is
 * contributed to LoggedInScope.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.orders.api.utils.UUIDGeneration
import javax.inject.Inject

/**
 * This factory is used to build instances of [ServiceCharge] model object from its component
 * fields instead of the raw proto. See [ServiceCharge] documentation for details.
 */
@ContributesBinding(LoggedInScope::class)
internal class ServiceChargeFactoryImpl
@Inject constructor(
  private val uuidGeneration: UUIDGeneration
) : ServiceChargeFactory {
  override fun createServiceCharge(
    catalogObjectId: String?,
    catalogObjectVersion: Long?,
    name: String?,
    percentage: String?,
    amountMoney: Money?,
    calculationPhase: ServiceCharge.CalculationPhase,
    taxable: Boolean,
    appliedTaxes: List<AppliedTax>,
    totalMoney: Money?,
    totalTaxMoney: Money?
  ): ServiceCharge {
    // Applied money and type are left unset. The uid is new on each call, so two calls with
    // identical arguments give unequal results, because equality compares the whole proto.
    return ServiceChargeAdapter(
      com.squareup.orders.model.Order
        .ServiceCharge
        .Builder()
        .catalog_object_id(catalogObjectId)
        .catalog_version(catalogObjectVersion)
        .name(name)
        .percentage(percentage)
        .amount_money(amountMoney?.toProto())
        .total_money(totalMoney?.toProto())
        .calculation_phase(calculationPhase.protoEnum)
        .taxable(taxable)
        .total_tax_money(totalTaxMoney?.toProto())
        .applied_taxes(appliedTaxes.map { it.toProto() })
        .uid(uuidGeneration.getUUID())
        .build()
    )
  }

  override fun createFromProto(
    proto: com.squareup.orders.model.Order.ServiceCharge
  ): ServiceChargeAdapter =
    ServiceChargeAdapter(proto)
}
