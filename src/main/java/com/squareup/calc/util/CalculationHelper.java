/*
 * Computes item and modifier line amounts in whole units by multiplying prices by quantities
 * through BigDecimalHelper, rounding HALF_UP to scale 0. itemBaseAmount adds the rounded item
 * price times quantity to the sum of each applied modifier's totalPrice for the same item
 * quantity. The Item overloads only unpack price, quantity and modifiers.
 */
package com.squareup.calc.util;

import com.squareup.calc.order.Item;
import com.squareup.calc.order.Modifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Helper methods for item and modifier price calculations.
 */
public class CalculationHelper {


  public static BigDecimal modifierQuantityTimesItemQuantity(int modifierQuantity, BigDecimal itemQuantity) {
    return BigDecimalHelper.times(BigDecimalHelper.newBigDecimal(modifierQuantity), itemQuantity);
  }


  /**
   * The quantities are multiplied first, then the price is multiplied and rounded once. For
   * example, price 150, modifier quantity 2 and item quantity 1.5 give 3 and then 450.
   */
  public static long totalModifierPrice(long modifierPrice, int modifierQuantity, BigDecimal itemQuantity) {
    return BigDecimalHelper.multiply(modifierPrice, modifierQuantityTimesItemQuantity(modifierQuantity, itemQuantity),
        RoundingMode.HALF_UP);
  }


  public static long itemPriceTimesItemQuantity(Item item) {
    return itemPriceTimesItemQuantity(item.price(), item.quantity());
  }


  public static long itemPriceTimesItemQuantity(long itemPrice, BigDecimal itemQuantity) {
    // A price of 333 at quantity 0.5 gives 166.5, which rounds HALF_UP to 167.
    return BigDecimalHelper.multiply(itemPrice, itemQuantity, RoundingMode.HALF_UP);
  }


  public static long itemBaseAmount(Item item) {
    return itemBaseAmount(item.price(), item.quantity(), item.appliedModifiers());
  }


  public static long itemBaseAmount(long itemPrice, BigDecimal itemQuantity, Map<String, ? extends Modifier> appliedModifiers) {
    return itemPriceTimesItemQuantity(itemPrice, itemQuantity) + aggregateModifierPrice(appliedModifiers,
        itemQuantity);
  }


  private static long aggregateModifierPrice(Map<String, ? extends Modifier> appliedModifiers, BigDecimal itemQuantity) {
    long modifiersPrice = 0L;
    // Each modifier rounds its own total, and an empty map yields 0.
    for (Modifier modifier : appliedModifiers.values()) {
      modifiersPrice += modifier.totalPrice(itemQuantity);
    }
    return modifiersPrice;
  }
}
