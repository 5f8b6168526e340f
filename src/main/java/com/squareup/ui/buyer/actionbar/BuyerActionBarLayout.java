/*
 * Base vertical LinearLayout for buyer screens that contain a BuyerActionBar. It implements the
 * host interface by passing each call straight to that bar and places the screen in the
 * BUYER_RIGHT spot.
 */
package com.squareup.ui.buyer.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.container.spot.Spot;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.ui.buyer.BuyerSpots;

public abstract class BuyerActionBarLayout extends LinearLayout implements BuyerActionBarHost {
  protected BuyerActionBar buyerActionBar;

  public BuyerActionBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The lookup waits until the XML children exist. The layout must contain a view with the
    // buyer_action_bar id, and the bar field stays null until inflation finishes.
    buyerActionBar =
        (BuyerActionBar) findViewById(com.squareup.ui.buyerflow.R.id.buyer_action_bar);
  }

  @Override public Spot getSpot(Context context) {
    return BuyerSpots.BUYER_RIGHT;
  }

  @Override public void setTotal(CharSequence total) {
    buyerActionBar.setTotal(total);
  }

  @Override public void setSubtitle(CharSequence subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  @Override public void setCallToAction(CharSequence text) {
    buyerActionBar.setCallToAction(text);
  }

  @Override
  public void setTicketName(String name) {
    buyerActionBar.setTicketName(name);
  }

  @Override public void setOnUpClicked(DebouncedOnClickListener listener) {
    buyerActionBar.setOnUpGlyphClicked(listener);
  }

  @Override public void hideUpButton() {
    buyerActionBar.hideUpButton();
  }

  @Override public void showUpAsBack() {
    buyerActionBar.showBackArrow();
  }
}
