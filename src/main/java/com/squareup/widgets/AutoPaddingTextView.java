/*
 * Text view that, when its text measured on a single line is wider than the offered width and more
 * than one line is allowed, sets its top and bottom padding to the styled autoPadding size before
 * measuring. The left and right padding are kept.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.squareup.marketfont.MarketTextView;

public class AutoPaddingTextView extends MarketTextView {
  private final int verticalPadding;
  private int maxlines;
  private boolean maxlinesSet;

  public AutoPaddingTextView(Context context) {
    this(context, null);
  }

  public AutoPaddingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.autoPaddingTextViewStyle);
  }

  public AutoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // If the superclass constructor already called the overridden setMaxLines, that value stays;
    // otherwise lines are unlimited.
    if (!maxlinesSet) {
      maxlines = Integer.MAX_VALUE;
    }

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoPaddingTextView,
        defStyle, 0);
    verticalPadding = a.getDimensionPixelSize(R.styleable.AutoPaddingTextView_autoPadding, 0);
    a.recycle();
  }

  @Override public void setMaxLines(int maxlines) {
    this.maxlines = maxlines;
    this.maxlinesSet = true;
    super.setMaxLines(maxlines);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    TextPaint paint = getPaint();
    // Example: text measuring 300px with a 200px width spec and maxlines of 2 gets the padding.
    // The padding replaces the old top and bottom values and is never reverted.
    if (widthMeasureSpec != 0
        && paint.measureText(getText().toString()) > MeasureSpec.getSize(widthMeasureSpec)
        && maxlines > 1) {
      setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), verticalPadding);
      requestLayout();
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
