package com.squareup.calc.order;

import java.math.BigDecimal;

/** A modifier of an item that adds to its price. */
public interface Modifier {
  /** What the modifier adds to an item line of the given quantity. */
  long totalPrice(BigDecimal itemQuantity);
}
