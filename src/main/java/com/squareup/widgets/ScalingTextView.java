package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.squareup.marketfont.MarketTextView;

/**
 * A single line of text that shrinks its text size, down to {@code minTextSize}, until the text
 * fits the width it is given. The size set on it is the largest it uses.
 */
public class ScalingTextView extends MarketTextView {
  private final float minTextSize;
  private float maxTextSize;
  private boolean scaling;

  public ScalingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public ScalingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScalingTextView, defStyle, 0);
    try {
      minTextSize = a.getDimension(R.styleable.ScalingTextView_minTextSize, 16f);
    } finally {
      a.recycle();
    }
    maxTextSize = getTextSize();
  }

  @Override public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    if (!scaling) maxTextSize = getTextSize();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    if (widthMode != MeasureSpec.UNSPECIFIED) {
      int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()
          - getCompoundPaddingRight();
      fitText(available);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /** The largest size from the maximum down to the minimum at which the text fits. */
  private void fitText(int availableWidth) {
    if (availableWidth <= 0) return;
    CharSequence text = getText();
    TextPaint paint = new TextPaint(getPaint());
    float size = maxTextSize;
    paint.setTextSize(size);
    while (size > minTextSize && paint.measureText(text, 0, text.length()) > availableWidth) {
      size = Math.max(minTextSize, size - 1f);
      paint.setTextSize(size);
    }
    if (size != getTextSize()) {
      scaling = true;
      try {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      } finally {
        scaling = false;
      }
    }
  }
}
