package com.squareup.calc.order;

import java.math.BigDecimal;

/**
 * A modifier applied to an item. Its quantity is a whole number, while the item quantity can be
 * fractional: price 200, quantity 2 and item quantity 1.5 give a total price of 600.
 */
public interface Modifier {
  String id();

  /** The unit price of the modifier before it is applied to the item quantity. */
  long price();

  /** The quantity of the modifier applied to the item. */
  int quantity();

  /** The quantity of the modifier times the underlying item's quantity. */
  BigDecimal quantityTimesItemQuantity(BigDecimal itemQuantity);

  /** The price times the quantity of the modifier, times the item's quantity. */
  long totalPrice(BigDecimal itemQuantity);
}
