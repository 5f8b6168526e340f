/*
 * Wraps a single EqualizingTextView, built from the same XML attributes, inside a frame, and
 * forwards text, color, click and font calls to it. Horizontal text alignment comes from a
 * TextJustification value or, for GRAVITY, from the inner view's layout gravity.
 * updateTextJustificationGravity recomputes both the text gravity and whether line equalization is
 * off whenever justification, gravity or the equalize setting changes. For languages that are not
 * symbol based, a watcher rewrites spaces near line ends. The inner view's state is saved by hand
 * inside a Bundle.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.marketfont.MarketUtils;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.Views;

/** Displays a text, optionally including clickable links,
 * while equalizing line widths to minimize broken words.
 */
public class MessageView extends FrameLayout {
  private static final String BUNDLE_SUPER_KEY = "parcelable";
  private static final String BUNDLE_TEXT_KEY = "text";
  private static final int DEFAULT_GRAVITY = Gravity.TOP | Gravity.START;

  /**
   * Each value matches the integer of the textJustification attribute. GRAVITY carries no gravity
   * of its own and defers to the layout gravity.
   */
  public enum TextJustification {
    GRAVITY(0, Gravity.NO_GRAVITY),
    LEFT(1, Gravity.LEFT),
    RIGHT(2, Gravity.RIGHT),
    CENTER(3, Gravity.CENTER_HORIZONTAL),
    ;

    final public int value;
    final private int horizontalGravity;

    TextJustification(int value, int horizontalGravity) {
      this.value = value;
      this.horizontalGravity = horizontalGravity;
    }

    public static TextJustification fromValue(int value) {
      for (TextJustification justification : values()) {
        if (justification.value == value) {
          return justification;
        }
      }
      // An unknown number yields null, which setTextJustification then rejects through its nonNull
      // check.
      return null;
    }
  }

  private final boolean isSymbolBased;
  private final boolean forceTextJustificationLeft;
  private final EqualizingTextView textView;
  private TextJustification textJustification = TextJustification.GRAVITY;

  /**
   * When non-null, overrides the default line equalization. Always true for symbol-based
   * languages.
   */
  private Boolean equalizeLines;

  public MessageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = context.getResources();
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageView);

    // Read from resources, so it can differ by configuration. When true, equalization is forced on
    // and cannot be changed.
    isSymbolBased = res.getBoolean(R.bool.message_view_symbol_based);

    if (isSymbolBased) {
      // Always equalize if text is symbol based.
      equalizeLines = Boolean.TRUE;
    } else if (typedArray.hasValue(R.styleable.MessageView_equalizeLines)) {
      equalizeLines = typedArray.getBoolean(R.styleable.MessageView_equalizeLines, true);
    } else {
      equalizeLines = null;
    }

    // The inner view reads the same attrs, so the id, padding, background and drawables it picks
    // up, which this frame already uses, are cleared below to avoid applying them twice. Clearing
    // the id also stops the inner view from saving its own state, so onSaveInstanceState handles
    // that instead.
    textView = new EqualizingTextView(context, attrs);

    textView.setId(View.NO_ID);

    textView.setMovementMethod(LinkMovementMethod.getInstance());
    // Setting a movement method makes a text view focusable, so focus is turned off afterward.
    textView.setFocusable(false);

    addView(textView);
    LayoutParams lp = (LayoutParams) textView.getLayoutParams();
    lp.width = LayoutParams.WRAP_CONTENT;
    lp.height = LayoutParams.WRAP_CONTENT;
    lp.gravity = DEFAULT_GRAVITY;
    lp.setMargins(0, 0, 0, 0);
    textView.setLayoutParams(lp);
    textView.setPadding(0, 0, 0, 0);
    textView.setGravity(Gravity.TOP | Gravity.START);
    textView.setVisibility(View.VISIBLE);
    textView.setCompoundDrawables(null, null, null, null);
    // No background on the textview so we see MessageView's background instead.
    textView.setBackground(null);

    MarketFont.Weight weight =
        MarketUtils.getWeight(context, attrs, R.styleable.MessageView,
            R.styleable.MessageView_weight, 0);
    // Typefaces are not applied in edit mode.
    if (!isInEditMode()) {
      textView.setTypeface(
          MarketTypeface.getTypeface(context, weight, textView.getTypeface()));
      MarketUtils.setTextViewTypeface(textView, weight);
    }

    if (!isSymbolBased) {
      OrphanedCharacterTextWatcher textWatcher = new OrphanedCharacterTextWatcher(textView);
      textView.addTextChangedListener(textWatcher);
      // Runs once by hand so that text already set from XML is processed. The watcher reads the
      // text from the view, not from this argument.
      textWatcher.afterTextChanged(textView.getEditableText());
    }

    forceTextJustificationLeft = res.getBoolean(R.bool.message_view_force_justification_left);

    int justificationNumber = typedArray.getInteger(R.styleable.MessageView_textJustification,
        TextJustification.GRAVITY.value);
    // Runs before the gravity attribute is read, so the update it triggers sees DEFAULT_GRAVITY.
    // If the attribute exists, setGravity below recomputes it.
    setTextJustification(TextJustification.fromValue(justificationNumber));

    if (typedArray.hasValue(R.styleable.MessageView_android_gravity)) {
      setGravity(
          typedArray.getInteger(R.styleable.MessageView_android_gravity, DEFAULT_GRAVITY));
    }

    typedArray.recycle();
  }

  public TextView getTextView() {
    return textView;
  }

  public CharSequence getText() {
    return textView.getText();
  }

  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void setTextAppearance(Context context, int resId) {
    textView.setTextAppearance(context, resId);
  }

  public void setTextAndVisibility(CharSequence text) {
    // Blank text hides the view entirely (gone) rather than leaving empty space.
    Views.setVisibleOrGone(this, !Strings.isBlank(text));
    setText(text);
  }

  public void setTextAndVisibility(int textResourceId) {
    // NO_ID is 0, so a zero resource hides the view and leaves the old text unchanged.
    Views.setVisibleOrGone(this, textResourceId != NO_ID);
    if (textResourceId != NO_ID) {
      setText(textResourceId);
    }
  }

  /** @see TextView#setFreezesText(boolean) */
  public void setFreezesText(boolean freezesText) {
    textView.setFreezesText(freezesText);
  }

  public void setEqualizeLines(boolean equalize) {
    if (isSymbolBased) return; // Symbol-based languages _must_ always equalize lines.
    equalizeLines = equalize;
    updateTextJustificationGravity();
  }

  public void setWeight(MarketFont.Weight weight) {
    textView.setWeight(weight);
  }

  @Override public void setClickable(boolean clickable) {
    // Clicks and clickability go to the inner text view, which also handles taps on links.
    textView.setClickable(clickable);
  }

  @Override public void setOnClickListener(OnClickListener l) {
    textView.setOnClickListener(l);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(BUNDLE_SUPER_KEY, super.onSaveInstanceState());
    bundle.putParcelable(BUNDLE_TEXT_KEY, textView.onSaveInstanceState());
    return bundle;
  }

  /**
   * Expects the Bundle built by onSaveInstanceState; any other Parcelable fails the cast.
   */
  @Override protected void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    textView.onRestoreInstanceState(bundle.getParcelable(BUNDLE_TEXT_KEY));
    super.onRestoreInstanceState(bundle.getParcelable(BUNDLE_SUPER_KEY));
  }

  void setTextJustification(TextJustification justification) {
    Preconditions.nonNull(justification, "justification");
    textJustification = forceTextJustificationLeft ? TextJustification.LEFT : justification;
    updateTextJustificationGravity();
  }

  /**
   * Returns the inner view's layout gravity within this frame, not its text gravity.
   */
  int getGravity() {
    final LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
    return layoutParams.gravity;
  }

  public void setTextColor(int color) {
    textView.setTextColor(color);
  }

  public void setTextColor(ColorStateList color) {
    textView.setTextColor(color);
  }

  public void setMaxWidth(int maxpixels) {
    textView.setMaxWidth(maxpixels);
  }

  public void setGravity(int gravity) {
    LayoutParams lp = (LayoutParams) textView.getLayoutParams();
    lp.gravity = gravity;
    textView.setLayoutParams(lp);
    updateTextJustificationGravity();
  }

  private void updateTextJustificationGravity() {
    int justificationGravity = textJustification.horizontalGravity;

    if (textJustification == TextJustification.GRAVITY) {
      // Only the horizontal bits of the layout gravity are kept. Gravity.CENTER yields
      // CENTER_HORIZONTAL, and START stays START.
      justificationGravity = (getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    int prev = textView.getGravity();
    int gravity = prev;
    // Clears and replaces only the horizontal bits, so a vertical part such as TOP is kept.
    gravity &= ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    gravity |= justificationGravity;
    textView.setGravity(gravity);

    // An explicit setting wins. Otherwise equalization stays on only when the text is centered, so
    // left-aligned non-symbol text is not equalized but centered text is.
    boolean equalizationDisabled = equalizeLines != null
        ? !equalizeLines
        : !isSymbolBased && justificationGravity != Gravity.CENTER_HORIZONTAL;
    textView.setEqualizationDisabled(equalizationDisabled);
    invalidate();
  }
}
