package com.squareup.calculator.kmp.order

import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.constants.CalculationPriority
import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.constants.ModifyTaxBasis
import com.squareup.order.models.kmp.core.BigDeci

/**
 * A discount or tax applied to an item or surcharge. AdjustmentComparator sorts these into
 * calculation order.
 */
interface Adjustment {

  /**
   * The string identifier for the adjustment.
   */
  fun id(): String

  /**
   * The rate of the adjustment; `null` if it has none.
   */
  fun rate(): BigDeci?

  /**
   * The fixed monetary amount of the adjustment; `null` if it has none.
   */
  fun amount(): Long?

  /**
   * If true, amount is multiplied by the item's quantity.
   */
  fun amountAppliesPerItemQuantity(): Boolean

  /**
   * The maximum amount of this adjustment; `null` if it has none.
   */
  fun maxAmount(): Long?

  /**
   * The quantity to be associated with this adjustment.
   */
  fun quantity(): BigDeci?

  /**
   * Whether the "tax basis" of the item (the total that taxes are applied to) is modified
   * by this adjustment.
   */
  fun taxBasis(): ModifyTaxBasis

  /**
   * The inclusion type of this adjustment. Additives are added on top of the price.
   * Inclusives are built into the item price.
   */
  fun inclusionType(): InclusionType

  /**
   * The phase to calculate this adjustment in.
   */
  fun phase(): CalculationPhase

  /**
   * Orders adjustments within the same phase. When sorting, it is compared right after phase() and
   * before the tax basis.
   */
  fun priority(): CalculationPriority
}
