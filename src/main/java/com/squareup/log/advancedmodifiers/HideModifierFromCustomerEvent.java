/*
 * Analytics action event that carries the quantity-weighted number of cart items with a modifier
 * hidden from the buyer, as summed by AdvancedModifierLogger.
 */
package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class HideModifierFromCustomerEvent extends ActionEvent {

  /**
   * Zero is never logged, because the logger sends this event only for a positive sum.
   */
  final int number_of_items_with_mod_hidden_from_buyer;

  public HideModifierFromCustomerEvent(int numberOfItemsWithModHiddenFromBuyer) {
    super(RegisterActionName.ADVANCED_MODIFIER_HIDE_MODIFIER_FROM_CUSTOMER);
    this.number_of_items_with_mod_hidden_from_buyer = numberOfItemsWithModHiddenFromBuyer;
  }
}
