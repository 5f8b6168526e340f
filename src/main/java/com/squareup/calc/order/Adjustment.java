package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.ModifyTaxBasis;

import java.math.BigDecimal;

/**
 * An adjustment (by rate or by fixed amount) applied to an item or to an order.
 */
public interface Adjustment {


  /**
   * Key of the sorted map and the comparator's last tie-break, so it must be non-null; adjustments
   * sharing an id collapse to one when sorted.
   */
  String id();


  /**
   * May be null; adjustments without a rate sort after rated ones once phase, priority and tax
   * basis tie.
   */
  BigDecimal rate();


  /**
   * May be null; such adjustments sort after those with an amount.
   */
  Long amount();


  /**
   * An (optional) upper limit to the amount of this adjustment.
   */
  Long maxAmount();


  /**
   * Whether {@link #amount} applies to each unit of the item quantity (<code>true</code>) or to the whole line
   * (<code>false</code>).
   */
  boolean amountAppliesPerItemQuantity();


  BigDecimal quantity();


  /**
   * Determines the point during the calculation when this adjustment should be applied.
   */
  CalculationPhase phase();


  /**
   * Relative priority of this adjustment compared with other adjustments in the same phase.
   */
  CalculationPriority priority();


  InclusionType inclusionType();


  ModifyTaxBasis taxBasis();
}
