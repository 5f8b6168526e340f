package com.squareup.calc.order;

import com.squareup.calc.constants.CalculationPhase;
import java.math.BigDecimal;
import java.util.Map;

/** A surcharge: an adjustment that is added to the order. */
public interface Surcharge {
  String id();

  /** The share of the surcharge basis to be applied as a surcharge, as a rate (0.1 for 10%). */
  BigDecimal percentage();

  /** The phase of the calculation that the surcharge is calculated from. */
  CalculationPhase phase();

  /** The fixed amount of the surcharge, or null if it has none. */
  Long amount();

  /** The taxes applied to this surcharge. */
  Map<String, ? extends Adjustment> appliedTaxes();
}
