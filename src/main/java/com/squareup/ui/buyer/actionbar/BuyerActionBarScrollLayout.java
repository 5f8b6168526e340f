/*
 * Scrolling version of the action-bar host: a ScrollView that passes the same calls to its
 * BuyerActionBar child and adds an optional back handler. A back press is consumed only when a
 * handler has been set.
 */
package com.squareup.ui.buyer.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.squareup.container.spot.Spot;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.util.Views;

@Deprecated
public class BuyerActionBarScrollLayout extends ScrollView implements BuyerActionBarHost {

  protected BuyerActionBar buyerActionBar;
  /**
   * Null means this view does not handle back presses.
   */
  private Runnable backPressedHandler = null;

  public BuyerActionBarScrollLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stretches the content to at least the viewport height, so short content still fills the
    // screen.
    setFillViewport(true);
  }

  /**
   * Sets a handler that is run by {@link #onBackPressed()}.
   */
  public void setBackPressedHandler(Runnable handler) {
    backPressedHandler = handler;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Found after inflation, so the XML must contain a view with the buyer_action_bar id, and the
    // bar field stays null until then.
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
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

  @Override public void setTicketName(String name) {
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

  /**
   * Returning true reports the press as consumed; with no handler, false leaves the back press to
   * the caller.
   */
  @Override public boolean onBackPressed() {
    if (backPressedHandler != null) {
      backPressedHandler.run();
      return true;
    }
    return false;
  }
}
