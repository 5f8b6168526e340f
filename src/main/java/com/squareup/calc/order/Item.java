package com.squareup.calc.order;

import java.math.BigDecimal;
import java.util.Map;

/** An item of an order as the calculator sees it: its price, quantity, modifiers and adjustments. */
public interface Item {
  /** The price of one unit, in the smallest unit of the currency. */
  long price();

  BigDecimal quantity();

  /** Price times quantity plus the modifiers, before any adjustment. */
  long baseAmount();

  /** The modifiers applied to the item, by id. */
  Map<String, ? extends Modifier> appliedModifiers();

  /** The taxes applied to the item, by id. */
  Map<String, ? extends Adjustment> appliedTaxes();

  /** The discounts applied to the item, by id. */
  Map<String, ? extends Adjustment> appliedDiscounts();
}
