package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view whose content, when it is responsive ({@code isResponsive}, the default), is
 * stretched to fill the view while it is shorter than it, so that content laid out against the
 * bottom stays there, and scrolls once it is taller.
 */
public class ResponsiveScrollView extends ScrollView {
  private final boolean isResponsive;

  public ResponsiveScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResponsiveView);
    try {
      isResponsive = a.getBoolean(R.styleable.ResponsiveView_isResponsive, true);
    } finally {
      a.recycle();
    }
    if (isResponsive) setFillViewport(true);
  }

  public boolean isResponsive() {
    return isResponsive;
  }
}
