package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.orders.api.utils.UUIDGeneration
import javax.inject.Inject

/**
 * This factory is used to build instances of [Tax] model object from its component
 * fields instead of the raw proto. See [Tax] documentation for details.
 */
@ContributesBinding(LoggedInScope::class)
internal class TaxFactoryImpl
@Inject constructor(
  private val uuidGeneration: UUIDGeneration
) : TaxFactory {

  override fun createTax(
    catalogObjectId: String?,
    catalogObjectVersion: Long?,
    name: String?,
    percentage: String?,
    type: Tax.Type,
    calculationPhase: Tax.CalculationPhase,
    scope: Tax.Scope
  ): Tax {
    // Type, calculation phase and scope are required, while catalog fields, name and percentage
    // may be null. Each call assigns a fresh uid. appliedMoney is never set here.
    return TaxAdapter(
      com.squareup.orders.model.Order
        .LineItem
        .Tax
        .Builder()
        .catalog_object_id(catalogObjectId)
        .catalog_version(catalogObjectVersion)
        .name(name)
        .percentage(percentage)
        .type(type.protoEnum)
        .calculation_phase(calculationPhase.protoEnum)
        .scope(scope.protoEnum)
        .uid(uuidGeneration.getUUID())
        .build()
    )
  }

  // The proto is wrapped as it is, keeping its existing uid. No new one is generated.
  override fun createFromProto(proto: com.squareup.orders.model.Order.LineItem.Tax): TaxAdapter =
    TaxAdapter(proto)
}
