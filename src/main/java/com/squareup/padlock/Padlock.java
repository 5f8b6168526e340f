/*
 * Draws a keypad as a single view and turns touches on it into key presses. Every key has a
 * ButtonInfo in one EnumMap, and that map is shared with the accessibility delegate. Layout runs
 * on each size change, and in PIN mode on each corner state change: it marks which keys are shown
 * and gives them cell bounds. Drawing and hit testing use only those shown keys. A key is pressed
 * when a touch goes down and up on the same enabled key. A long hold on clear fires its own event,
 * and then no click follows.
 */
package com.squareup.padlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.core.view.ViewCompat;
import com.squareup.util.Res;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * A keypad drawn as one view: the digits in a 3 by 4 grid, with clear (or the decimal point) at
 * the bottom left and backspace at the bottom right, and an optional submit row under them. In PIN
 * mode the bottom corners are clear or cancel, and skip or submit, as the PIN pad's states say, and
 * digit touches are reported by where they landed ({@link OnKeyPressListener#onPinDigitEntered}).
 * Key presses go to the {@link OnKeyPressListener}; each key can be enabled or disabled.
 */
public class Padlock extends View {
  /** The keys; the ten digits come first, so a digit key's ordinal is its value. */
  public enum Key {
    /**
     * Keep the digits first and in order, because updateLabels, layoutButtons and click all turn a
     * digit into its key, and back, by ordinal.
     */
    ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE,
    CLEAR, BACKSPACE, DECIMAL, SUBMIT, SKIP, CANCEL,
    /** No key: what a virtual view id that names no key maps to. */
    UNKNOWN;

    /**
     * Relies on the ordinal order above: ZERO through NINE are ordinals 0 to 9.
     */
    boolean isDigit() {
      return ordinal() <= NINE.ordinal();
    }
  }

  /** What the bottom left key of the PIN pad is. */
  public enum PinPadLeftButtonState {
    CLEAR, CANCEL
  }

  /** What the bottom right key of the PIN pad is: skip, or submit while the PIN is (in)valid. */
  public enum PinPadRightButtonState {
    SKIP_ENABLED, CHECK_INVALID, CHECK_VALID
  }

  /** Receives the keypad's key presses. */
  public interface OnKeyPressListener {
    void onDigitClicked(int digit);

    /** A digit of the PIN pad was touched at ({@code x}, {@code y}) in the keypad. */
    void onPinDigitEntered(float x, float y);

    void onBackspaceClicked();

    void onClearClicked();

    void onClearLongpressed();

    void onDecimalClicked();

    void onSubmitClicked();

    void onSkipClicked();

    void onCancelClicked();
  }

  /** An {@link OnKeyPressListener} that ignores every key; override the keys of interest. */
  public static class OnKeyPressListenerAdapter implements OnKeyPressListener {
    @Override public void onDigitClicked(int digit) {
    }

    @Override public void onPinDigitEntered(float x, float y) {
    }

    @Override public void onBackspaceClicked() {
    }

    @Override public void onClearClicked() {
    }

    @Override public void onClearLongpressed() {
    }

    @Override public void onDecimalClicked() {
    }

    @Override public void onSubmitClicked() {
    }

    @Override public void onSkipClicked() {
    }

    @Override public void onCancelClicked() {
    }
  }

  /** One key as laid out: where it is, what it shows and says, and whether it is enabled. */
  public final class ButtonInfo {
    private final Key key;
    private final Rect location = new Rect();
    private String label = "";
    private String description = "";
    private boolean enabled = true;
    /**
     * Set only by layoutButtons. A key that is enabled but not shown can't be drawn, hit or
     * clicked.
     */
    private boolean shown;

    ButtonInfo(Key key) {
      this.key = key;
    }

    public Key getKey() {
      return key;
    }

    /** The key's bounds in the keypad; empty while the key isn't shown. */
    public Rect getLocation() {
      return location;
    }

    public String getLabel() {
      return label;
    }

    /** What accessibility services read for the key. */
    public String getDescription() {
      return description;
    }

    /** Whether the key is shown and can be pressed. */
    public boolean isEnabled() {
      // Both flags must hold. A PIN pad's CANCEL stays disabled here while CLEAR occupies its
      // corner, even if it was enabled.
      return shown && enabled;
    }

    public boolean contains(float x, float y) {
      // The float is truncated to int, and Rect includes its left and top edges but excludes its
      // right and bottom edges. So a touch on a shared border goes to the right or lower key.
      return shown && location.contains((int) x, (int) y);
    }

    public float centerX() {
      return location.exactCenterX();
    }

    public float centerY() {
      return location.exactCenterY();
    }

    /** Presses the key, as a tap at ({@code x}, {@code y}) would; a disabled key does nothing. */
    public void click(float x, float y) {
      // Programmatic clicks, such as the accessibility delegate's, go through the same enabled
      // check as touches.
      if (!isEnabled() || listener == null) return;
      switch (key) {
        case CLEAR:
          listener.onClearClicked();
          break;
        case BACKSPACE:
          listener.onBackspaceClicked();
          break;
        case DECIMAL:
          listener.onDecimalClicked();
          break;
        case SUBMIT:
          listener.onSubmitClicked();
          break;
        case SKIP:
          listener.onSkipClicked();
          break;
        case CANCEL:
          listener.onCancelClicked();
          break;
        case UNKNOWN:
          break;
        default:
          // A PIN pad's digits report only the touch position, not which digit was hit.
          if (pinMode) {
            listener.onPinDigitEntered(x, y);
          } else {
            // A digit key's ordinal is its value, e.g. SEVEN gives 7.
            listener.onDigitClicked(key.ordinal());
          }
      }
    }
  }

  private static final int COLUMNS = 3;
  private static final int DIGIT_ROWS = 4;

  /**
   * EnumMap iterates in ordinal order, which fixes the order keys are drawn in and hit tested in.
   */
  private final Map<Key, ButtonInfo> buttons = new EnumMap<>(Key.class);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint linePaint = new Paint();
  /**
   * Runs the long press on the main thread, where touch events arrive, so pressed and
   * longPressFired are read and written on one thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * The delegate gets a read-only view of the same map, so it sees every later layout and enabled
   * change.
   */
  private final PadlockAccessibilityDelegate accessibilityDelegate;

  private final boolean pinMode;
  private final boolean showDecimal;
  private final boolean showSubmit;
  /**
   * These four are read once from the XML attributes and never change afterwards.
   */
  private final boolean drawDividerLines;

  private OnKeyPressListener listener;
  private PinPadLeftButtonState leftButtonState = PinPadLeftButtonState.CLEAR;
  private PinPadRightButtonState rightButtonState = PinPadRightButtonState.CHECK_INVALID;

  private int digitColor;
  private int digitColorDisabled;
  private int deleteColor;
  private int deleteColorDisabled;
  private int submitColor;
  private int submitColorDisabled;
  private int clearColor;
  private int clearColorDisabled;

  /**
   * The key under the last ACTION_DOWN, or null. A click needs the release to land on this same
   * key.
   */
  private ButtonInfo pressed;
  /**
   * Set when the clear long press fires, so the following ACTION_UP doesn't also send a clear
   * click.
   */
  private boolean longPressFired;
  private final Runnable longPress = new Runnable() {
    @Override public void run() {
      // Checked again when the timeout fires, because the key may have been disabled, hidden or
      // released meanwhile.
      if (pressed != null && pressed.key == Key.CLEAR && pressed.isEnabled() && listener != null) {
        longPressFired = true;
        listener.onClearLongpressed();
      }
    }
  };

  public Padlock(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (Key key : Key.values()) {
      buttons.put(key, new ButtonInfo(key));
    }

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Padlock);
    pinMode = a.getBoolean(R.styleable.Padlock_pinMode, false);
    showDecimal = a.getBoolean(R.styleable.Padlock_showDecimal, false);
    // A submit row is never shown in PIN mode. Here submit lives in the bottom right corner
    // instead, and a submitType of 0 means no submit row.
    showSubmit = !pinMode && a.getInt(R.styleable.Padlock_submitType, 0) != 0;
    drawDividerLines = a.getBoolean(R.styleable.Padlock_drawDividerLines, true);
    digitColor = a.getColor(R.styleable.Padlock_digitColor, Color.BLACK);
    digitColorDisabled = a.getColor(R.styleable.Padlock_digitDisabledColor, Color.LTGRAY);
    // Each unset key color falls back to the digit color, enabled or disabled as matching.
    deleteColor = a.getColor(R.styleable.Padlock_backspaceColor, digitColor);
    deleteColorDisabled = a.getColor(R.styleable.Padlock_backspaceDisabledColor, digitColorDisabled);
    submitColor = a.getColor(R.styleable.Padlock_submitColor, digitColor);
    submitColorDisabled = a.getColor(R.styleable.Padlock_submitDisabledColor, digitColorDisabled);
    clearColor = a.getColor(R.styleable.Padlock_clearTextColor, digitColor);
    clearColorDisabled = a.getColor(R.styleable.Padlock_clearTextDisabledColor, digitColorDisabled);
    linePaint.setColor(a.getColor(R.styleable.Padlock_lineColor, Color.LTGRAY));
    float density = getResources().getDisplayMetrics().scaledDensity;
    // The default text size is 28 scaled pixels, so it follows the user's font size setting.
    textPaint.setTextSize(a.getDimension(R.styleable.Padlock_buttonTextSize, 28 * density));
    boolean allEnabled = a.getBoolean(R.styleable.Padlock_allButtonsEnabled, true);
    a.recycle();

    textPaint.setTextAlign(Paint.Align.CENTER);
    for (ButtonInfo button : buttons.values()) {
      // allButtonsEnabled sets the starting enabled flag of every key, including the ones not
      // shown.
      button.enabled = allEnabled;
    }
    // Labels come from the view's own resources until updateRes supplies others.
    updateLabels(getContext().getResources()::getString);

    accessibilityDelegate = new PadlockAccessibilityDelegate(this,
        Collections.unmodifiableMap(buttons));
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
  }

  public void setOnKeyPressListener(OnKeyPressListener listener) {
    this.listener = listener;
  }

  /** The key's layout and state; every key has one, an unshown key with empty bounds. */
  public ButtonInfo getButtonInfo(Key key) {
    return buttons.get(key);
  }

  public void setTypeface(Typeface typeface) {
    textPaint.setTypeface(typeface);
    invalidate();
  }

  public void setDigitsEnabled(boolean enabled) {
    for (Key key : Key.values()) {
      // The decimal point goes with the digits, so disabling digits also disables the decimal
      // point.
      if (key.isDigit() || key == Key.DECIMAL) buttons.get(key).enabled = enabled;
    }
    invalidate();
  }

  /** Whether the digit keys are enabled. */
  public boolean isDigitsEnabled() {
    // Reads only ZERO, which setDigitsEnabled and setAllButtonsEnabled keep in step with the other
    // digits.
    return buttons.get(Key.ZERO).enabled;
  }

  public void setBackspaceEnabled(boolean enabled) {
    setEnabled(Key.BACKSPACE, enabled);
  }

  public boolean isBackspaceEnabled() {
    return buttons.get(Key.BACKSPACE).enabled;
  }

  public void setClearEnabled(boolean enabled) {
    setEnabled(Key.CLEAR, enabled);
  }

  public boolean isClearEnabled() {
    return buttons.get(Key.CLEAR).enabled;
  }

  public void setSubmitEnabled(boolean enabled) {
    setEnabled(Key.SUBMIT, enabled);
  }

  public void setAllButtonsEnabled(boolean enabled) {
    for (ButtonInfo button : buttons.values()) {
      button.enabled = enabled;
    }
    invalidate();
  }

  public void setDigitColor(int color) {
    digitColor = color;
    invalidate();
  }

  public void setDigitColorDisabled(int color) {
    digitColorDisabled = color;
    invalidate();
  }

  public void setDeleteColor(int color) {
    deleteColor = color;
    invalidate();
  }

  public void setDeleteColorDisabled(int color) {
    deleteColorDisabled = color;
    invalidate();
  }

  public void setLineColor(int color) {
    linePaint.setColor(color);
    invalidate();
  }

  public void setPinPadLeftButtonState(PinPadLeftButtonState state) {
    leftButtonState = state;
    // The bottom left key changes between CLEAR and CANCEL, so the keys are laid out again. Before
    // the view has a size, this leaves every key unshown until onSizeChanged.
    layoutButtons(getWidth(), getHeight());
    invalidate();
  }

  /** Submit is enabled only for {@link PinPadRightButtonState#CHECK_VALID}. */
  public void setPinPadRightButtonState(PinPadRightButtonState state) {
    rightButtonState = state;
    // Only a valid PIN enables submit, and any other state disables it. A later setSubmitEnabled
    // call can still change this.
    buttons.get(Key.SUBMIT).enabled = state == PinPadRightButtonState.CHECK_VALID;
    layoutButtons(getWidth(), getHeight());
    invalidate();
  }

  /** Reads the keys' labels and descriptions again from {@code res} (e.g. in the buyer's language). */
  public void updateRes(Res res) {
    updateLabels(res::getString);
    invalidate();
  }

  private interface Strings {
    String get(int id);
  }

  private void updateLabels(Strings strings) {
    // Indexed by digit value, matching the Key ordinals in the loop below.
    int[] texts = {
        R.string.text_0, R.string.text_1, R.string.text_2, R.string.text_3, R.string.text_4,
        R.string.text_5, R.string.text_6, R.string.text_7, R.string.text_8, R.string.text_9
    };
    int[] descriptions = {
        R.string.button_0, R.string.button_1, R.string.button_2, R.string.button_3,
        R.string.button_4, R.string.button_5, R.string.button_6, R.string.button_7,
        R.string.button_8, R.string.button_9
    };
    for (int digit = 0; digit <= 9; digit++) {
      ButtonInfo button = buttons.get(Key.values()[digit]);
      button.label = strings.get(texts[digit]);
      button.description = strings.get(descriptions[digit]);
    }
    label(strings, Key.CLEAR, R.string.text_clear, R.string.button_clear);
    label(strings, Key.BACKSPACE, R.string.text_backspace, R.string.button_backspace);
    label(strings, Key.DECIMAL, R.string.text_decimal, R.string.button_decimal);
    label(strings, Key.SUBMIT, R.string.text_submit, R.string.button_submit);
    label(strings, Key.SKIP, R.string.text_skip, R.string.button_skip);
    label(strings, Key.CANCEL, R.string.text_cancel, R.string.button_cancel);
  }

  private void label(Strings strings, Key key, int textId, int descriptionId) {
    ButtonInfo button = buttons.get(key);
    button.label = strings.get(textId);
    button.description = strings.get(descriptionId);
  }

  private void setEnabled(Key key, boolean enabled) {
    buttons.get(key).enabled = enabled;
    invalidate();
  }

  @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    layoutButtons(width, height);
  }

  /** Places every shown key in its cell; the others get empty bounds. */
  private void layoutButtons(int width, int height) {
    // Resetting every key first means a key swapped out, such as CLEAR replaced by CANCEL, loses
    // its bounds and can no longer be hit.
    for (ButtonInfo button : buttons.values()) {
      button.shown = false;
      button.location.setEmpty();
    }
    int rows = DIGIT_ROWS + (showSubmit ? 1 : 0);
    // With no size yet, every key stays unshown and empty.
    if (width <= 0 || height <= 0) return;
    // Integer division leaves any remainder unused at the right and bottom, e.g. a width of 1000
    // gives 333-pixel cells and one spare pixel.
    int cellWidth = width / COLUMNS;
    int cellHeight = height / rows;

    // Digits 1 to 9 fill three rows left to right. For 5, column is 4 % 3 = 1 and row is 4 / 3 =
    // 1, the middle cell.
    for (int digit = 1; digit <= 9; digit++) {
      place(Key.values()[digit], (digit - 1) % COLUMNS, (digit - 1) / COLUMNS, 1, cellWidth,
          cellHeight);
    }
    place(Key.ZERO, 1, 3, 1, cellWidth, cellHeight);
    if (pinMode) {
      place(leftButtonState == PinPadLeftButtonState.CLEAR ? Key.CLEAR : Key.CANCEL, 0, 3, 1,
          cellWidth, cellHeight);
      place(rightButtonState == PinPadRightButtonState.SKIP_ENABLED ? Key.SKIP : Key.SUBMIT, 2, 3,
          1, cellWidth, cellHeight);
    } else {
      place(showDecimal ? Key.DECIMAL : Key.CLEAR, 0, 3, 1, cellWidth, cellHeight);
      place(Key.BACKSPACE, 2, 3, 1, cellWidth, cellHeight);
      // Submit spans all three columns of the fifth row.
      if (showSubmit) place(Key.SUBMIT, 0, 4, COLUMNS, cellWidth, cellHeight);
    }
  }

  private void place(Key key, int column, int row, int columnSpan, int cellWidth, int cellHeight) {
    ButtonInfo button = buttons.get(key);
    button.shown = true;
    // A key spanning n columns is n cells wide and one cell high.
    button.location.set(column * cellWidth, row * cellHeight, (column + columnSpan) * cellWidth,
        (row + 1) * cellHeight);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (ButtonInfo button : buttons.values()) {
      if (!button.shown) continue;
      textPaint.setColor(colorOf(button));
      // Ascent is negative, so subtracting half of descent plus ascent centers the glyphs
      // vertically on the key rather than sitting them on its center.
      float baseline = button.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
      canvas.drawText(button.label, button.centerX(), baseline, textPaint);
      if (drawDividerLines) {
        Rect r = button.location;
        // Each key draws its top edge, and its left edge unless it is in the first column.
        // Together these give the inner grid lines and a top border, but no outer left, right or
        // bottom lines.
        canvas.drawLine(r.left, r.top, r.right, r.top, linePaint);
        if (r.left > 0) canvas.drawLine(r.left, r.top, r.left, r.bottom, linePaint);
      }
    }
  }

  private int colorOf(ButtonInfo button) {
    boolean enabled = button.isEnabled();
    switch (button.key) {
      case BACKSPACE:
        return enabled ? deleteColor : deleteColorDisabled;
      case SUBMIT:
        return enabled ? submitColor : submitColorDisabled;
      case CLEAR:
      case CANCEL:
      case SKIP:
        // Clear, cancel and skip share the clear colors. DECIMAL and the digits fall through to
        // the digit colors.
        return enabled ? clearColor : clearColorDisabled;
      default:
        return enabled ? digitColor : digitColorDisabled;
    }
  }

  @Override protected boolean dispatchHoverEvent(MotionEvent event) {
    // Hover events go to the accessibility delegate first, so explore-by-touch can focus single
    // keys of this one view.
    return accessibilityDelegate.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Only a shown, enabled key can be pressed. Returning false when none is hit means this
        // view receives no further events from that gesture.
        pressed = buttonAt(x, y);
        longPressFired = false;
        if (pressed != null && pressed.key == Key.CLEAR) {
          // Only clear has a long press, timed with the system's long press timeout.
          handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        }
        return pressed != null;
      case MotionEvent.ACTION_UP:
        handler.removeCallbacks(longPress);
        ButtonInfo released = buttonAt(x, y);
        // Sliding off the pressed key, or past a fired long press, releases without a click.
        if (released != null && released == pressed && !longPressFired) {
          released.click(x, y);
          // Reports the click to the view framework as well, e.g. for accessibility.
          performClick();
        }
        pressed = null;
        return true;
      case MotionEvent.ACTION_CANCEL:
        handler.removeCallbacks(longPress);
        pressed = null;
        return true;
      default:
        // Moves and other actions are consumed without changing the pressed key.
        return true;
    }
  }

  @Override public boolean performClick() {
    return super.performClick();
  }

  private ButtonInfo buttonAt(float x, float y) {
    for (ButtonInfo button : buttons.values()) {
      // Shown keys' cells don't overlap, so at most one key matches. Disabled keys are skipped as
      // if absent.
      if (button.isEnabled() && button.contains(x, y)) return button;
    }
    return null;
  }
}
