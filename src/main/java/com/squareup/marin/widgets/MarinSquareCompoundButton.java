package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A two-state button that shows its state through its background (a state list drawable that the
 * subclass sets) instead of a separate button drawable, and is as tall as it is wide.
 */
public class MarinSquareCompoundButton extends CompoundButton {
  public MarinSquareCompoundButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setButtonDrawable(null);
    setClickable(true);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
  }
}
