/*
 * Base layout for the cart header. After inflation it looks up the no-sale view, the current-sale
 * container and label, the count text and the flyout. Subclasses supply the no-sale and
 * current-sale transitions and build the two shared animations.
 */
package com.squareup.ui.cart.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.orderentry.R;
import com.squareup.util.Views;

/**
 * The cart header. Displays the current
 * sale or "no sale" state, and animates changes between those states.
 */
public abstract class CartHeaderBaseView extends RelativeLayout {

  /**
   * Durations in milliseconds; the phone view uses the quick one for outgoing animations and the
   * normal one for incoming ones.
   */
  protected static final int QUICK_ANIMATION_DURATION_MS = 150;
  protected static final int NORMAL_ANIMATION_DURATION_MS = 250;

  protected View noSale;
  protected View currentSaleContainer;
  protected TextView currentSaleLabel;
  protected TextView saleQuantity;
  protected TextView flyout;

  /**
   * Assigned by a subclass, not by this class, and null until it does so.
   */
  protected AlphaAnimation fadeOutNoSale;
  protected AnimationSet currentSaleOutSet;

  public CartHeaderBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    noSale = Views.findById(this, R.id.cart_header_no_sale);
    currentSaleContainer = Views.findById(this, R.id.cart_header_current_sale);
    saleQuantity = (TextView) findViewById(R.id.cart_header_sale_quantity);
    currentSaleLabel = Views.findById(this, R.id.cart_header_current_sale_label);
    flyout = (TextView) findViewById(R.id.cart_header_flyout);
  }

  /**
   * The count is found with plain findViewById and may be absent from a layout, in which case this
   * call does nothing.
   */
  protected void setSaleQuantity(int quantity) {
    if (saleQuantity != null) {
      saleQuantity.setText(Integer.toString(quantity));
    }
  }

  protected abstract void showNoSale(boolean animate);

  protected abstract void showCurrentSale(boolean animate, String sale);
}
