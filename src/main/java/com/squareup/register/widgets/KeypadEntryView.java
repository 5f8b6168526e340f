/*
 * Abstract LinearLayout base that binds an amount text field and a Padlock keypad from its
 * inflated children, then forwards text, color and key presses to them through small setters.
 * Subclasses supply back handling through HandlesBack, while the spot is fixed here.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.padlock.Padlock;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

/**
 * Base view for screens that gather amount input from the user with a keypad.
 */
public abstract class KeypadEntryView extends LinearLayout implements HandlesBack, HasSpot {

  protected TextView amount;
  protected Padlock keypad;

  public KeypadEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Both views are looked up only once inflation finishes, so the setters and getKeypad can't be
   * used before this runs; until then amount and keypad are null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    amount = Views.findById(this, com.squareup.widgets.pos.R.id.amount_field);
    keypad = Views.findById(this, com.squareup.widgets.pos.R.id.keypad);

    keypad.setTypeface(
        MarketTypeface.getTypeface(getContext(), MarketFont.Weight.LIGHT, false, false));
  }

  public void setAmountText(CharSequence amountText) {
    amount.setText(amountText);
  }

  public void setAmountColor(int color) {
    amount.setTextColor(color);
  }

  public void setListener(Padlock.OnKeyPressListener listener) {
    keypad.setOnKeyPressListener(listener);
  }

  public Padlock getKeypad() {
    return keypad;
  }

  /**
   * Returns the same spot for any context.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }
}
