/*
 * Shows a horizontal row of tip amount buttons, built at runtime from matching label and amount
 * lists, in front of a fixed custom-tip button that comes from the inflated layout. setTipOptions
 * removes every button except the custom one and inserts the new buttons just before it, so the
 * custom button stays the last child. All buttons share one debounced click listener. That
 * listener maps a button's integer tag back into the stored amount list and passes the amount, or
 * null for the custom button, to the registered listener. Horizontal gravity decides whether the
 * outermost buttons keep their outer padding.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

import java.util.List;

/** Tip options view, displays a row of tip option buttons followed by a button to input a custom tip. */
public class TipOptionsView extends LinearLayout {
  /**
   * Comes from the inflated layout rather than being created in code; every amount button is
   * inserted in front of it.
   */
  private MarketTextView tipOptionCustom;
  private final View.OnClickListener onClickListener;
  private final int buttonHorizontalPadding;
  private final int buttonMinWidth;

  private OnTipOptionSelectedListener onTipOptionSelectedListener;
  private ColorStateList textColors;
  private int gravity;

  /**
   * Indexed by the tags set in addTipOption and read at click time, so it needs an entry for every
   * label passed with it.
   */
  private List<Long> tipOptionAmounts;

  public interface OnTipOptionSelectedListener {
    void onTipOptionSelected(Long amount);
  }

  public TipOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.activity_applet_tip_options_view, this);
    bindViews();

    // Debouncing drops rapid repeat taps, so one tap gives one selection event.
    onClickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // The custom button selects no amount; the others carry their index as tag.
        Long tipAmount =
            v != tipOptionCustom ? tipOptionAmounts.get((int) v.getTag()) : null;
        fireTipOptionSelected(tipAmount);
      }
    };

    tipOptionCustom.setOnClickListener(onClickListener);

    buttonHorizontalPadding =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_mini);
    buttonMinWidth =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_width);

    // Zero matches no gravity, so getPaddingForGravity returns the full padding on both edges
    // until setHorizontalGravity changes it.
    gravity = 0;

    int paddingForGravity = getPaddingForGravity(Gravity.RIGHT);
    tipOptionCustom.setPadding(buttonHorizontalPadding, 0, paddingForGravity, 0);
  }

  /** Set the text color of all buttons. **/
  public void setTextColor(ColorStateList color) {
    // Kept so that buttons added later by addTipOption get the same colors.
    textColors = color;
    for (int i = 0; i < getChildCount(); i++) {
      ((TextView) getChildAt(i)).setTextColor(color);
    }
  }

  /** Use a callback to listen for tip option selection events. **/
  public void setOnTipOptionSelectedListener(OnTipOptionSelectedListener listener) {
    onTipOptionSelectedListener = listener;
  }

  public void setTipOptions(List<String> tipOptions, List<Long> tipOptionAmounts) {
    this.tipOptionAmounts = tipOptionAmounts;
    clearTipOptions();

    for (int i = 0; i < tipOptions.size(); i++) {
      addTipOption(tipOptions.get(i), i);
    }
  }

  @Override public void setHorizontalGravity(int horizontalGravity) {
    // Only the horizontal bits are kept and compared, so a change in vertical flags alone never
    // counts as a change.
    horizontalGravity = horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    super.setHorizontalGravity(horizontalGravity);
    // If the gravity is unchanged, the paddings already match it and are left alone.
    if (gravity == horizontalGravity) return;

    gravity = horizontalGravity;

    // More than one child means at least one amount button sits before the custom button, and
    // index 0 is then the leftmost of them.
    if (getChildCount() > 1) {
      View leftButton = getChildAt(0);
      setLeftPadding(leftButton, getPaddingForGravity(Gravity.LEFT));
    }

    MarketTextView rightButton = tipOptionCustom;
    setRightPadding(rightButton, getPaddingForGravity(Gravity.RIGHT));
  }

  private void clearTipOptions() {
    // Removes every child but the last one, which is the custom button.
    removeViews(0, getChildCount() - 1);
  }

  private void addTipOption(String tipOption, int index) {
    MarketTextView button = new MarketTextView(getContext());
    button.setGravity(Gravity.CENTER);
    button.setTextAppearance(getContext(),
        com.squareup.marin.R.style.TextAppearance_Marin_Medium_Blue);
    button.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_clear_ultra_light_gray_pressed);
    button.setOnClickListener(onClickListener);
    button.setText(tipOption);
    button.setTag(index);
    button.setWeight(MarketFont.Weight.MEDIUM);
    button.setMinimumWidth(buttonMinWidth);
    int hpadding = buttonHorizontalPadding;
    // When only the custom button is present, this is the first and leftmost amount button, so its
    // left padding follows the gravity.
    if (getChildCount() == 1) {
      hpadding = getPaddingForGravity(Gravity.LEFT);
    }
    button.setPadding(hpadding, 0, buttonHorizontalPadding, 0);

    if (textColors != null) button.setTextColor(textColors);

    LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    lp.gravity = Gravity.RIGHT;

    if (getChildCount() < 1) {
      throw new IllegalStateException(
          TipOptionsView.class.getCanonicalName() + " should always have at least 1 child view.");
    }
    // Inserting at the custom button's index keeps the amounts in list order, with the custom
    // button last.
    addView(button, getChildCount() - 1, lp);
  }

  private void fireTipOptionSelected(Long amount) {
    if (onTipOptionSelectedListener != null) {
      onTipOptionSelectedListener.onTipOptionSelected(amount);
    }
  }

  private void setLeftPadding(View view, int newLeft) {
    view.setPadding(newLeft, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
  }

  private void setRightPadding(View view, int newRight) {
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), newRight,
        view.getPaddingBottom());
  }

  private int getPaddingForGravity(int gravity) {
    // Returns 0 when every bit of the requested gravity is set, so the edge button sits flush. For
    // example, after setHorizontalGravity(Gravity.RIGHT) the custom button's right padding becomes
    // 0, while the first amount button keeps its left padding.
    boolean applyPadding = (this.gravity & gravity) == gravity;
    return applyPadding ? 0 : buttonHorizontalPadding;
  }

  private void bindViews() {
    tipOptionCustom = (MarketTextView) Views.findById(this, R.id.tip_option_custom);
  }
}
