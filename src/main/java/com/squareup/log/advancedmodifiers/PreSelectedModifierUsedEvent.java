/*
 * Analytics action event that carries two quantity-weighted counts from AdvancedModifierLogger:
 * items with pre-selected modifiers, and total pre-selected options.
 */
package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Reported after payment is completed, for carts with at least one "interesting" item.
 *
 * @see AdvancedModifierLogger#logModifiers(java.util.List)
 */
public class PreSelectedModifierUsedEvent extends ActionEvent {
  /**
   * Sum of the quantities of items with at least one pre-selected modifier.
   */
  final int number_of_items_with_pre_selected;
  /**
   * Each item's pre-selected modifier count times its quantity, summed over all items.
   */
  final int number_of_modifier_options_pre_selected;

  public PreSelectedModifierUsedEvent(int numberOfItemsWithPreSelected,
      int numberOfModifierOptionsPreSelected) {
    super(RegisterActionName.ADVANCED_MODIFIER_PRE_SELECTED_MODIFIER_USED_IN_TRANSACTION);
    this.number_of_items_with_pre_selected = numberOfItemsWithPreSelected;
    this.number_of_modifier_options_pre_selected = numberOfModifierOptionsPreSelected;
  }
}
