/*
 * Adapts an order service charge to the calculator's Surcharge interface, exposing its id,
 * percentage or fixed amount, calculation phase and applied taxes. prepareOrderSurcharges converts
 * each service charge in turn. For each one it resolves the applied tax uids against the
 * order-level tax map and sorts the resolved taxes into calculation order.
 */
package com.squareup.calculator.kmp.models

import com.squareup.calculator.kmp.InvalidCalculationPhaseException
import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.order.Surcharge
import com.squareup.calculator.kmp.util.AdjustmentComparator
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

import pelvirix.com.squareup.orders.model.Order

data class OrderSurcharge(
  val serviceCharge: Order.ServiceCharge,
  private val taxes: Map<String, OrderTax>
) : Surcharge {
  override fun id(): String {
    // A catalog object id is used when present. Otherwise the id is the prefix plus the uid, so
    // uid "abc" yields "custom-surcharge:abc".
    return serviceCharge.catalog_object_id ?: "$CUSTOM_ID_SURCHARGE_PREFIX${serviceCharge.uid!!}"
  }

  /**
   * The stored percentage is divided by 100, so 12.5 becomes 0.125. The result is null when no
   * percentage is set.
   */
  override fun percentage(): BigDeci? =
    serviceCharge.percentage?.let {
      BigDecimalHelper.newBigDeci(it).div(BigDecimalHelper.newBigDeci(100L))
    }

  override fun amount(): Long? = serviceCharge.amount_money?.amount
  override fun phase(): CalculationPhase {
    return when (serviceCharge.calculation_phase) {
      // An unset phase is treated the same as the subtotal phase.
      null, Order.ServiceCharge.CalculationPhase.SUBTOTAL_PHASE -> CalculationPhase.SURCHARGE_PHASE
      Order.ServiceCharge.CalculationPhase.TOTAL_PHASE ->
        CalculationPhase.SURCHARGE_TOTAL_PHASE

      // This enum value is rejected by throwing InvalidCalculationPhaseException with the value's
      // name.
      Order.ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE -> throw InvalidCalculationPhaseException(
        serviceCharge.calculation_phase.toString()
      )
    }
  }

  override fun appliedTaxes(): Map<String, OrderTax> = taxes

  companion object {
    private const val CUSTOM_ID_SURCHARGE_PREFIX = "custom-surcharge:"
    private val adjustmentComparator = AdjustmentComparator()

    fun prepareOrderSurcharges(
      serviceCharges: List<Order.ServiceCharge>,
      taxesByUid: Map<String, OrderTax>
    ): List<OrderSurcharge> {
      return serviceCharges.map { toOrderSurcharge(it, taxesByUid) }
    }

    private fun toOrderSurcharge(
      serviceCharge: Order.ServiceCharge,
      taxesByUid: Map<String, OrderTax>
    ): OrderSurcharge {
      // getValue throws when a tax uid is missing from the map, and duplicate tax ids keep only
      // the last tax.
      val appliedTaxes =
        serviceCharge.applied_taxes.map { taxesByUid.getValue(it.tax_uid!!) }.associateBy { it.id() }
      return OrderSurcharge(
        serviceCharge = serviceCharge,
        taxes = adjustmentComparator.sortToCalculationOrder(appliedTaxes)
      )
    }
  }
}
