package com.squareup.calc;

/**
 * Represents the configuration of the {@link Adjuster}.
 */
public interface AdjusterConfig {
  /**
   * Gets if the discount adjustments should enable quantity of item applied for the discount
   * calculation or not.
   */
  boolean getEnableDiscountQuantity();
}
