package com.squareup.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** View that throws if it is ever drawn. */
public class AssertNeverShownView extends ViewGroup {
  public AssertNeverShownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Nothing laid out, nothing actually drawn.
  }

  /**
   * Fails loudly whenever the view is drawn, rather than leaving an empty area on screen. onLayout
   * places no children.
   */
  @Override protected void onDraw(Canvas canvas) {
    throw new IllegalArgumentException("This view should never be drawn.");
  }
}
