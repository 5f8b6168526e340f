package com.squareup.calculator.kmp.order

import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.order.models.kmp.core.BigDeci

/**
 * Represents a surcharge, which is just an adjustment that can be applied to common-money.
 */
interface Surcharge {

  fun id(): String

  /**
   * The percent of the surcharge basis to be applied as a surcharge.
   */
  fun percentage(): BigDeci?

  /**
   * The phase of the calculation that the surcharge should be calculated from.
   */
  fun phase(): CalculationPhase

  /**
   * The fixed amount of the surcharge, or null if it has none.
   */
  fun amount(): Long?

  /**
   * The taxes to be applied to this surcharge.
   */
  fun appliedTaxes(): Map<String, Adjustment>
}
