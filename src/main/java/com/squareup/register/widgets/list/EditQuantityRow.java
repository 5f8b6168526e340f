/*
 * Quantity editor row: a text field between a minus and a plus button. Typed text passes through a
 * ScrubbingTextWatcher built on the shared QuantityScrubber. After every text change the value is
 * re-read, the buttons are re-enabled against the zero and maximum limits, and quantityListener is
 * told. Button clicks and setValue write scrubbed text back into the field, which runs that same
 * watcher path. setAllowZero and setMaxQuantity push their limits into both this view and the
 * scrubber, so button state and displayed text agree.
 */
package com.squareup.register.widgets.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.QuantityScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.pos.R;

import java.text.DecimalFormatSymbols;

public class EditQuantityRow extends LinearLayout {
  /**
   * Upper bound used until setMaxQuantity is called; the scrubber is built with this same value.
   */
  private static final long DEFAULT_MAX_QUANTITY = 9999999L;

  private final SelectableEditText text;
  private final SquareGlyphView plus;
  private final SquareGlyphView minus;
  private final QuantityScrubber scrubber;
  private final DigitsKeyListener listener;

  public OnQuantityChangedListener quantityListener;
  private long maxQuantity = DEFAULT_MAX_QUANTITY;
  /**
   * When false the lowest value minus can reach is 1; when true minus stays enabled down to 1, so
   * 0 can be reached.
   */
  private boolean allowZero;

  private BorderPainter verticalDividerPainter;

  public EditQuantityRow(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setOrientation(HORIZONTAL);
    inflate(context, R.layout.edit_quantity_row, this);

    scrubber = new QuantityScrubber(DEFAULT_MAX_QUANTITY);
    // Digits plus the locale's grouping separator.
    listener = DigitsKeyListener.getInstance("0123456789"
        + DecimalFormatSymbols.getInstance().getGroupingSeparator());

    text = (SelectableEditText) Views.findById(this, R.id.quantity_text);

    // Only the characters passed to the key listener can be typed, so there is no minus sign or
    // decimal point and typed input stays a non-negative whole number.
    text.setKeyListener(listener);

    text.addTextChangedListener(new ScrubbingTextWatcher(scrubber, text));
    // Registered after the scrubbing watcher, so on each edit it runs after that watcher.
    text.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        updatePlusMinus(getValue());
      }
    });

    minus = (SquareGlyphView) Views.findById(this, R.id.quantity_decrease);
    minus.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        // Minus is disabled at the lowest allowed value, so this normally steps from 2 to 1, or
        // with allowZero from 1 to 0.
        setValue(getValue() - 1);

        Views.hideSoftKeyboard(text);
        text.clearFocus();
      }
    });
    plus = (SquareGlyphView) Views.findById(this, R.id.quantity_increase);
    plus.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        // A blank field counts as 1, so the next value is 2.
        if (Strings.isBlank(text.getText().toString())) {
          setValue(2);
        } else {
          setValue(getValue() + 1);
        }

        Views.hideSoftKeyboard(text);
        text.clearFocus();
      }
    });

    verticalDividerPainter =
        new BorderPainter(this, com.squareup.marin.R.dimen.marin_divider_width_1px);
  }

  /**
   * Children draw first so the divider borders paint over them; the shared painter is cleared
   * before each child so each child gets only its own border.
   */
  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    verticalDividerPainter.clearBorders();
    verticalDividerPainter.addBorder(1);
    verticalDividerPainter.drawChildBorders(canvas, plus);

    verticalDividerPainter.clearBorders();
    verticalDividerPainter.addBorder(4);
    verticalDividerPainter.drawChildBorders(canvas, minus);
  }

  public void setEnabledWithButtons(boolean enabled) {
    super.setEnabled(enabled);
    text.setEnabled(enabled);
    plus.setEnabled(enabled);
    minus.setEnabled(enabled);

    // Same rule as updatePlusMinus, so re-enabling does not leave minus active at the minimum.
    if (enabled && !allowZero && getValue() <= 1) {
      minus.setEnabled(false);
    }

    Resources resources = getResources();
    int colorId = enabled ? com.squareup.padlock.R.color.text_color
        : com.squareup.marin.R.color.marin_light_gray;
    text.setTextColor(resources.getColor(colorId));
  }

  public int getValue() {
    String text = this.text.getText().toString();
    // Blank text reads as 1; otherwise Strings.removeNonDigits runs before Integer.parseInt, so
    // the grouping separator the key listener accepts does not reach the parser.
    return Strings.isBlank(text) ? 1 : Integer.parseInt(Strings.removeNonDigits(text));
  }

  public void setValue(int value) {
    // The field shows the scrubbed text, but update uses the unscrubbed value for button state and
    // the listener.
    String scrubbed = scrubber.scrub(String.valueOf(value));
    text.setText(scrubbed);
    update(value);
  }

  private void update(int value) {
    updatePlusMinus(value);
    // Moves the cursor to the end of the new text.
    text.setSelection(text.length());
  }

  // minus is enabled if value > 0 when zero is allowed, otherwise if value > 1
  // plus is disabled when value >= max
  private void updatePlusMinus(int value) {
    minus.setEnabled(allowZero ? value > 0 : value > 1);
    plus.setEnabled(value < maxQuantity);

    // Typing, button clicks and setValue all reach this method, so the listener hears about each
    // of them.
    if (quantityListener != null) {
      quantityListener.onQuantityChanged(value);
    }
  }

  /**
   * This view uses the limit for button state and the scrubber uses it for text, so both must be
   * changed here together.
   */
  public void setAllowZero(boolean allowZero) {
    this.allowZero = allowZero;
    scrubber.setAllowZero(allowZero);
  }

  /**
   * Like setAllowZero, this keeps this view's copy and the scrubber's copy of the limit in step.
   */
  public void setMaxQuantity(long maxQuantity) {
    this.maxQuantity = maxQuantity;
    scrubber.setMaxValue(maxQuantity);
  }

  /**
   * Listener callback for value changes, whether from +/- button presses, typing, or
   * programmatic updates.
   */
  public void setOnQuantityChangedListener(OnQuantityChangedListener listener) {
    this.quantityListener = listener;
  }

  /**
   * Called with the value after the plus and minus buttons have been updated.
   */
  public interface OnQuantityChangedListener {
    void onQuantityChanged(int value);
  }
}
