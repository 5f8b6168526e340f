/*
 * Shrinks the radio button's label text before each measure pass. The setTextSize override records
 * the largest size callers set. fitText steps down one pixel at a time from that size until the
 * text fits or the minimum is reached, and the scaling flag keeps that internal resize from
 * replacing the recorded maximum.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * A radio button whose label shrinks, down to {@code minTextSize}, until it fits the width the
 * button is given. The size set on it is the largest it uses.
 */
public class ScalingRadioButton extends RadioButton {
  /**
   * In pixels, since getDimension converts; it is 16 px when the attribute is absent.
   */
  private final float minTextSize;
  /**
   * The size every fit starts from.
   */
  private float maxTextSize;
  /**
   * True only while fitText sets the size.
   */
  private boolean scaling;

  public ScalingRadioButton(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.radioButtonStyle);
  }

  public ScalingRadioButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.ScalingRadioButton, defStyle, 0);
    try {
      minTextSize = a.getDimension(R.styleable.ScalingRadioButton_minTextSize, 16f);
      setIncludeFontPadding(
          a.getBoolean(R.styleable.ScalingRadioButton_android_includeFontPadding, true));
    } finally {
      a.recycle();
    }
    // Takes the size applied by the style and attributes during the super constructor.
    maxTextSize = getTextSize();
  }

  @Override public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    if (!scaling) maxTextSize = getTextSize();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // An UNSPECIFIED width has no limit, so the current size is kept.
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      fitText(MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()
          - getCompoundPaddingRight());
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private void fitText(int availableWidth) {
    // A zero or negative width leaves the size unchanged.
    if (availableWidth <= 0) return;
    CharSequence text = getText();
    // A copy, so trial sizes never change the button's own paint.
    TextPaint paint = new TextPaint(getPaint());
    float size = maxTextSize;
    paint.setTextSize(size);
    // For example, with a maximum of 24 and a minimum of 16, sizes 24, 23, 22 and so on are tried
    // until the text fits; text that never fits stops at 16. Math.max keeps a fractional minimum
    // such as 16.5 from being skipped past.
    while (size > minTextSize && paint.measureText(text, 0, text.length()) > availableWidth) {
      size = Math.max(minTextSize, size - 1f);
      paint.setTextSize(size);
    }
    // The call is skipped when the size already matches.
    if (size != getTextSize()) {
      scaling = true;
      try {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      } finally {
        // Reset in finally so a throwing setter can't leave the flag set.
        scaling = false;
      }
    }
  }
}
