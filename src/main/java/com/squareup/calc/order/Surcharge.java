package com.squareup.calc.order;

import java.util.Map;

/**
 * A charge added to an order (a service charge or an auto gratuity). The calculator turns it into
 * an {@link Item} of its own, which the taxes applied to it adjust.
 */
public interface Surcharge {
  String id();

  /** The taxes applied to the surcharge, by id. */
  Map<String, ? extends Adjustment> appliedTaxes();
}
