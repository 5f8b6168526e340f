/*
 * Lists the calculation phases in declaration order; only FEE_SUBTOTAL_PHASE and FEE_TOTAL_PHASE
 * override isFee to return true.
 */
package com.squareup.calculator.kmp.constants

/** Calculation phases.  */
enum class CalculationPhase {
    DISCOUNT_PERCENTAGE_PHASE,
    DISCOUNT_AMOUNT_PHASE,
    SURCHARGE_PHASE,
    FEE_SUBTOTAL_PHASE {
        override fun isFee(): Boolean = true
    },
    FEE_TOTAL_PHASE {
        override fun isFee(): Boolean = true
    },
    SURCHARGE_TOTAL_PHASE,
    TIP_PHASE,
    SWEDISH_ROUNDING_PHASE;

    open fun isFee(): Boolean = false
}
