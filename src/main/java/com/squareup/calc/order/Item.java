package com.squareup.calc.order;

import java.math.BigDecimal;
import java.util.Map;

/**
 * An item of an order: a unit price times a quantity, with the discounts, taxes and modifiers
 * applied to it, each keyed by its id.
 */
public interface Item {
  long price();

  BigDecimal quantity();

  /** The total amount before any adjustments: price times quantity, plus the modifiers. */
  long baseAmount();

  Map<String, ? extends Adjustment> appliedDiscounts();

  Map<String, ? extends Adjustment> appliedTaxes();

  Map<String, ? extends Modifier> appliedModifiers();
}
