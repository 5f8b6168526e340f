package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Reported after payment is completed, for carts with at least one "interesting" item.
 *
 * @see AdvancedModifierLogger#logModifiers(java.util.List)
 */
public class SkipItemModalEvent extends ActionEvent {
  /**
   * Quantity-weighted count of items whose catalog item skips the modifier screen; logged only
   * when the setting is on.
   */
  final int number_of_items_that_skip_item_modal;

  public SkipItemModalEvent(int numberOfItemsThatSkipItemModal) {
    super(RegisterActionName.ADVANCED_MODIFIER_SKIP_ITEM_MODAL);
    this.number_of_items_that_skip_item_modal = numberOfItemsThatSkipItemModal;
  }
}
