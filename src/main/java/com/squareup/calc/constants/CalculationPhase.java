package com.squareup.calc.constants;

/**
 * The phases an adjustment is applied in, in calculation order: the calculator sorts adjustments
 * by the ordinal of their phase.
 */
public enum CalculationPhase {
  DISCOUNT_PERCENTAGE_PHASE,
  DISCOUNT_AMOUNT_PHASE,
  SURCHARGE_PHASE,
  FEE_SUBTOTAL_PHASE {
    @Override public boolean isFee() {
      return true;
    }
  },
  FEE_TOTAL_PHASE {
    @Override public boolean isFee() {
      return true;
    }
  },
  SURCHARGE_TOTAL_PHASE,
  TIP_PHASE,
  SWEDISH_ROUNDING_PHASE;

  /** True for the phases that apply fees (taxes). */
  public boolean isFee() {
    return false;
  }
}
