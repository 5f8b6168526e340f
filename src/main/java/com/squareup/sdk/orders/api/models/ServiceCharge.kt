package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import com.squareup.sdk.orders.api.models.utils.Unique

/** A charge added to an order, such as an auto gratuity or a custom charge. */
interface ServiceCharge : OrdersSdkModel<com.squareup.orders.model.Order.ServiceCharge> {
  @Unique
  val uid: String
  val catalogObjectId: String?
  val catalogObjectVersion: Long?
  val name: String?
  val percentage: String?
  val amountMoney: Money?
  val appliedMoney: Money?
  val calculationPhase: CalculationPhase?
  val taxable: Boolean
  val totalMoney: Money?
  val totalTaxMoney: Money?
  val appliedTaxes: List<AppliedTax>
  val type: Type?

  /** A copy function, which lets the user change any of these fields of the original instance. */
  fun copy(
    name: String? = this.name,
    percentage: String? = this.percentage,
    amountMoney: Money? = this.amountMoney,
    calculationPhase: CalculationPhase? = this.calculationPhase,
    taxable: Boolean = this.taxable,
    appliedTaxes: List<AppliedTax> = this.appliedTaxes
  ): ServiceCharge

  /** The phase in which the charge is calculated: before or after the taxes. */
  enum class CalculationPhase(
    val protoEnum: com.squareup.orders.model.Order.ServiceCharge.CalculationPhase
  ) {
    SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(
      com.squareup.orders.model.Order.ServiceCharge.CalculationPhase
        .SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
    ),
    SUBTOTAL_PHASE(com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.SUBTOTAL_PHASE),
    TOTAL_PHASE(com.squareup.orders.model.Order.ServiceCharge.CalculationPhase.TOTAL_PHASE),
  }

  enum class Type {
    SERVICE_CHARGE_TYPE_DO_NOT_USE,
    AUTO_GRATUITY,
    CUSTOM,
  }

  override fun toProto(): com.squareup.orders.model.Order.ServiceCharge
}
