/*
 * Declares the action-bar operations a buyer screen offers, on top of the back handling, spot
 * lookup and context access it inherits from its three parent interfaces.
 */
package com.squareup.ui.buyer.actionbar;

import com.squareup.container.spot.HasSpot;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.mortar.HasContext;
import com.squareup.workflow.pos.ui.HandlesBack;

public interface BuyerActionBarHost extends HandlesBack, HasSpot, HasContext {
  void setTotal(CharSequence total);

  void setSubtitle(CharSequence subtitle);

  void setCallToAction(CharSequence text);

  void setTicketName(String name);

  void showUpAsBack();

  void hideUpButton();

  void setOnUpClicked(DebouncedOnClickListener listener);
}
