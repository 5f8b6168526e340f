/*
 * Lays out a row of quick-cash amount buttons in front of a custom-amount option that comes from
 * the inflated layout and always stays the last child. setCashOptions clears the old buttons and
 * copies the offered amounts. It drops amounts until they fit the given width, then inserts one
 * button per remaining amount before the custom option. It also enables or grays out every button
 * and hides the custom option when nothing remains to pay. Taps on amounts emit the chosen Money
 * through onCashAmountSelected, and taps on the custom option emit through
 * onCustomCashOptionClicked.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R;
import com.squareup.debounce.Debouncers;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.money.MoneyMath;
import com.squareup.money.QuickCashCalculator;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CashOptionsView extends LinearLayout {

  private final PublishRelay<Money> onCashAmountSelected = PublishRelay.create();
  private final Observable<Unit> onCustomCashOptionClicked;
  private final float textSize;
  private final int buttonHorizontalPadding;
  private final int buttonLeftMargin;
  private TextView cashOptionCustom;
  private ColorStateList cashOptionCustomTextColors;

  public CashOptionsView(Context context) {
    this(context, null);
  }

  public CashOptionsView(
      Context context,
      AttributeSet attrs
  ) {
    super(context, attrs);
    inflate(context, R.layout.payment_cash_options_view, this);
    bindViews();
    // The original colors are saved so re-enabling after a gray, disabled state restores them
    // exactly.
    cashOptionCustomTextColors = cashOptionCustom.getTextColors();
    textSize = getResources().getDimensionPixelSize(com.squareup.noho.R.dimen.noho_text_size_body);
    buttonLeftMargin = getResources().getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_gap_size);
    // One gap value serves as both inner padding and left margin, keeping spacing between buttons
    // equal to spacing inside them.
    buttonHorizontalPadding = buttonLeftMargin;

    LayoutParams params = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    params.setMargins(buttonHorizontalPadding, 0, 0, 0);
    cashOptionCustom.setLayoutParams(params);
    cashOptionCustom.setPaddingRelative(buttonHorizontalPadding, 0, 0, 0);
    cashOptionCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    // Created once from the layout's custom view, which is never removed, so the stream stays
    // valid across repeated setCashOptions calls.
    onCustomCashOptionClicked = Rx2Views.debouncedOnClicked(cashOptionCustom);
  }

  public Observable<Unit> onCustomCashOptionClicked() {
    return onCustomCashOptionClicked;
  }

  /**
   * Convenience method for subscribing outside class.
   */
  public Observable<Money> onCashAmountSelected() {
    return onCashAmountSelected;
  }

  public void setCashOptions(
      int availableWidth,
      List<Money> cashOptions,
      Formatter<Money> moneyFormatter,
      boolean disableAllButtons,
      Money amountRemaining
  ) {
    // Clearing first keeps repeated calls from stacking duplicate buttons.
    clearCashOptions();
    updateQuickCashOptions(
        availableWidth,
        cashOptions,
        moneyFormatter,
        amountRemaining,
        disableAllButtons
    );
    if (disableAllButtons) {
      cashOptionCustom.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_light_gray));
      cashOptionCustom.setEnabled(false);
    } else {
      cashOptionCustom.setTextColor(cashOptionCustomTextColors);
      cashOptionCustom.setEnabled(true);
    }

    // This runs after updateQuickCashOptions has reset the custom option to VISIBLE, so an earlier
    // GONE is undone whenever a later call has a non-zero remainder.
    if (MoneyMath.isZero(amountRemaining)) {
      // Hide the custom option if there is no amount remaining.
      cashOptionCustom.setVisibility(GONE);
    }
  }

  private void updateQuickCashOptions(
      int availableWidth,
      final List<Money> quickCashOptions,
      Formatter<Money> moneyFormatter,
      Money moneyRemaining,
      boolean disableAllButtons
  ) {
    cashOptionCustom.setVisibility(VISIBLE);
    // The copy keeps the caller's list intact while options are removed to fit.
    List<Money> remainingOptions = new ArrayList<>(quickCashOptions);
    removeCashOptionsToFit(availableWidth, remainingOptions, moneyFormatter, moneyRemaining);
    for (Money remainingOption : remainingOptions) {
      addCashOption(remainingOption, moneyFormatter, disableAllButtons);
    }
  }

  private void removeCashOptionsToFit(
      int availableWidth,
      List<Money> quickCashOptions,
      Formatter<Money> moneyFormatter,
      Money moneyRemaining
  ) {

    TextPaint paint = cashOptionCustom.getPaint();

    // The width reserved for the custom option comes from its current text, not from the remaining
    // amount.
    final CharSequence remainingAmount = cashOptionCustom.getText();
    int customLength = (int) paint.measureText(remainingAmount, 0, remainingAmount.length());

    // Maintain consistent padding both to the right of quick cash buttons and between them.
    int padding = buttonHorizontalPadding;
    int totalPadding = padding * 2;

    // Pad on the right to create symmetric padding on the left and right ends of the list.
    int maxFilledWidth = availableWidth - customLength - padding;

    while (quickCashOptions.size() > 0) {
      int maxWidth = 0;
      for (Money option : quickCashOptions) {
        String optionText = moneyFormatter.format(option).toString();
        int textLength = (int) paint.measureText(optionText);
        maxWidth = Math.max(maxWidth, textLength);
      }

      // Every button is sized as if it were as wide as the widest label, and each costs two
      // paddings plus one margin. With widest text 60 and padding 16, each takes 108 px: four fill
      // 432 < 484 and stay, while five fill 540 and trigger a removal, after which the widths are
      // measured again. An exact tie also triggers a removal.
      int filledWidth = quickCashOptions.size() * (maxWidth + totalPadding + buttonLeftMargin);
      if (filledWidth < maxFilledWidth) {
        break;
      }
      QuickCashCalculator.removeQuickCashOption(moneyRemaining, quickCashOptions);
    }
  }

  private void clearCashOptions() {
    // This removes every child except the last one, the custom option. With only that child, the
    // count is 0 and nothing is removed.
    removeViews(0, getChildCount() - 1);
  }

  private void addCashOption(
      Money quickCashOption,
      Formatter<Money> moneyFormatter,
      boolean disableAllButtons
  ) {

    MarketTextView cashOption = new MarketTextView(getContext());
    cashOption.setGravity(Gravity.CENTER);
    cashOption.setTextAppearance(getContext(),
        com.squareup.marin.R.style.TextAppearance_Marin_Medium_Blue);
    cashOption.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_clear_ultra_light_gray_pressed);
    cashOption.setText(moneyFormatter.format(quickCashOption));
    cashOption.setWeight(MarketFont.Weight.MEDIUM);
    cashOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    // The listener is attached even when buttons are disabled; a disabled view does not deliver
    // clicks.
    cashOption.setOnClickListener(
        Debouncers.debounce(view -> onCashAmountSelected.accept(quickCashOption)));

    if (disableAllButtons) {
      cashOption.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_light_gray));
      cashOption.setEnabled(false);
    }

    cashOption.setPaddingRelative(buttonHorizontalPadding, 0, buttonHorizontalPadding, 0);
    LayoutParams params = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );

    // append to the end, before custom
    if (getChildCount() < 1) {
      throw new IllegalStateException(
          CashOptionsView.class.getCanonicalName() + " should always have at least 1 child view.");
    }
    // Inserting at the custom option's index pushes it right, so quick-cash buttons keep list
    // order and the custom option stays last.
    int customLayoutIndex = getChildCount() - 1;

    params.setMargins(buttonLeftMargin, 0, 0, 0);
    addView(cashOption, customLayoutIndex, params);
  }

  private void bindViews() {
    cashOptionCustom = Views.findById(this, R.id.cash_option_custom);
  }
}
