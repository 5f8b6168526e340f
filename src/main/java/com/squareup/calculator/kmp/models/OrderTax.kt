/*
 * Adapts an order line-item tax to the Adjustment contract so the calculator can treat it like any
 * other adjustment. The rate comes from the tax percentage, and there is never a fixed amount,
 * maximum or quantity. Every tax modifies the tax basis and has normal priority. Tax type and
 * calculation phase map onto calculator enums, and the unusable values throw.
 */
package com.squareup.calculator.kmp.models

import com.squareup.calculator.kmp.InvalidCalculationPhaseException
import com.squareup.calculator.kmp.InvalidTaxTypeException
import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.constants.CalculationPriority
import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.constants.ModifyTaxBasis
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

import pelvirix.com.squareup.orders.model.Order.LineItem.Tax

data class OrderTax(val tax: Tax) : Adjustment {

  override fun id(): String {
    // Taxes without a catalog object id get an id built from their uid and the prefix.
    return tax.catalog_object_id
        ?: "$CUSTOM_ID_TAX_PREFIX${ tax.uid!! }"
  }

  /**
   * Converts the percentage to a fraction, so a percentage of 8.5 gives a rate of 0.085; a null
   * percentage gives a null rate.
   */
  override fun rate(): BigDeci? {
    return tax.percentage
        ?.let { BigDecimalHelper.newBigDeci(it) }
        ?.div(BigDecimalHelper.newBigDeci(100L))
  }

  override fun amount(): Long? {
    return null
  }

  override fun amountAppliesPerItemQuantity(): Boolean {
    return false
  }

  override fun maxAmount(): Long? {
    return null
  }

  override fun quantity(): BigDeci? {
    return null
  }

  override fun taxBasis(): ModifyTaxBasis {
    return ModifyTaxBasis.MODIFY_TAX_BASIS
  }

  override fun inclusionType(): InclusionType {
    // A tax with no type is treated as additive; UNKNOWN_TAX throws instead of picking a default.
    return when (tax.type) {
      Tax.Type.INCLUSIVE -> InclusionType.INCLUSIVE
      Tax.Type.ADDITIVE, null -> InclusionType.ADDITIVE
      Tax.Type.UNKNOWN_TAX -> throw InvalidTaxTypeException(tax.type)
    }
  }

  override fun phase(): CalculationPhase {
    // A missing phase falls back to the subtotal phase; DO_NOT_USE throws with the phase name.
    return when (tax.calculation_phase) {
      Tax.TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE,
      null,
      -> CalculationPhase.FEE_SUBTOTAL_PHASE
      Tax.TaxCalculationPhaseScope.TaxCalculationPhase.TAX_TOTAL_PHASE -> CalculationPhase.FEE_TOTAL_PHASE
      Tax.TaxCalculationPhaseScope.TaxCalculationPhase.DO_NOT_USE -> {
        throw InvalidCalculationPhaseException(tax.calculation_phase.toString())
      }
    }
  }

  override fun priority(): CalculationPriority {
    return CalculationPriority.NORMAL
  }

  private companion object {
    const val CUSTOM_ID_TAX_PREFIX = "custom-tax:"
  }
}
