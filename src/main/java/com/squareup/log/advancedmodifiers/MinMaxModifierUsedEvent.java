package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Reported after payment is completed, for carts with at least one "interesting" item.
 *
 * @see AdvancedModifierLogger#logModifiers(java.util.List)
 */
public class MinMaxModifierUsedEvent extends ActionEvent {
  /**
   * Quantity-weighted counts; one item adds to both when its modifier lists set both a minimum and
   * a maximum.
   */
  final int number_of_items_with_min;
  final int number_of_items_with_max;

  public MinMaxModifierUsedEvent(int numberOfItemsWithMin, int numberOfItemsWithMax) {
    super(RegisterActionName.ADVANCED_MODIFIER_MIN_MAX_MODIFIER_USED_IN_TRANSACTION);
    this.number_of_items_with_min = numberOfItemsWithMin;
    this.number_of_items_with_max = numberOfItemsWithMax;
  }
}
