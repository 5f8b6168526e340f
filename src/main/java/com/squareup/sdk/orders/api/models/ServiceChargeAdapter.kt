/*
 * Presents a service-charge proto through the ServiceCharge interface without copying it, so every
 * getter reads the wrapped proto at access time. Money fields are wrapped in a new MoneyAdapter on
 * each read, and proto enums are mapped to SDK enums by the companion's extension functions. copy
 * builds a changed proto from the current one and wraps it in a new adapter, so instances are
 * never mutated. Equality and hashing both come from the wrapped proto.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.ServiceCharge.CalculationPhase
import com.squareup.sdk.orders.api.models.ServiceCharge.Type

/** @suppress */
internal class ServiceChargeAdapter(
  private val backingProto: com.squareup.orders.model.Order.ServiceCharge
) : ServiceCharge {
  override val uid: String
    get() = backingProto.uid!!
  override val catalogObjectId: String?
    get() = backingProto.catalog_object_id
  override val catalogObjectVersion: Long?
    get() = backingProto.catalog_version
  override val name: String?
    get() = backingProto.name
  override val percentage: String?
    get() = backingProto.percentage
  override val amountMoney: Money?
    get() = backingProto.amount_money?.let { MoneyAdapter(it) }
  override val appliedMoney: Money?
    get() = backingProto.applied_money?.let { MoneyAdapter(it) }
  override val calculationPhase: CalculationPhase?
    get() = backingProto.calculation_phase?.getSdkEnum()
  override val taxable: Boolean
    get() = backingProto.taxable ?: false
  override val totalMoney: Money?
    get() = backingProto.total_money?.let { MoneyAdapter(it) }
  override val totalTaxMoney: Money?
    get() = backingProto.total_tax_money?.let { MoneyAdapter(it) }
  override val appliedTaxes: List<AppliedTax>
    get() = backingProto.applied_taxes.map { AppliedTaxAdapter(it) }
  override val type: Type?
    get() = backingProto.type?.getSdkEnum()

  /**
   * Fields that are not parameters (uid, catalog id and version, applied, total and tax money,
   * type) are carried over unchanged by newBuilder, and totals are not recomputed. A null argument
   * clears its field rather than keeping the old value.
   */
  override fun copy(
    name: String?,
    percentage: String?,
    amountMoney: Money?,
    calculationPhase: CalculationPhase?,
    taxable: Boolean,
    appliedTaxes: List<AppliedTax>
  ): ServiceCharge {
    return ServiceChargeAdapter(
      backingProto
        .newBuilder()
        .name(name)
        .percentage(percentage)
        .amount_money(amountMoney?.toProto())
        .calculation_phase(calculationPhase?.protoEnum)
        .taxable(taxable)
        .applied_taxes(appliedTaxes.map(AppliedTax::toProto))
        .build()
    )
  }

  /**
   * Returns the wrapped proto itself, with no rebuild.
   */
  override fun toProto(): com.squareup.orders.model.Order.ServiceCharge {
    return backingProto
  }

  override fun toString() = "Orders SDK $backingProto"

  /**
   * Only another ServiceChargeAdapter can be equal, so a different ServiceCharge implementation
   * with the same values compares unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is ServiceChargeAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()

  private companion object {
    // The when is used as a value, so it must cover every proto constant; adding a proto constant
    // stops this from compiling until a branch is added.
    fun com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.getSdkEnum() =
      when (this) {
        com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE ->
          CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
        com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.SUBTOTAL_PHASE ->
          CalculationPhase.SUBTOTAL_PHASE
        com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.TOTAL_PHASE ->
          CalculationPhase.TOTAL_PHASE
      }

    fun com.squareup.orders.model.Order.ServiceCharge.Type.getSdkEnum() =
      when (this) {
        com.squareup.orders.model.Order.ServiceCharge.Type.SERVICE_CHARGE_TYPE_DO_NOT_USE ->
          Type.SERVICE_CHARGE_TYPE_DO_NOT_USE
        com.squareup.orders.model.Order.ServiceCharge.Type.AUTO_GRATUITY ->
          Type.AUTO_GRATUITY
        com.squareup.orders.model.Order.ServiceCharge.Type.CUSTOM ->
          Type.CUSTOM
      }
  }
}
