package com.squareup.marin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalRuleView extends View implements HorizontalRule {
  public static final int DIVIDER_HEIGHT = 1;

  public HorizontalRuleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HorizontalRuleView(Context context, int paddingTop, int paddingBottom) {
    super(context);
    // Only vertical padding is set here, and the left and right padding are forced to 0.
    setPadding(paddingTop, paddingBottom);
  }

  public void setPadding(int paddingTop, int paddingBottom) {
    this.setPadding(0, paddingTop, 0, paddingBottom);
    // This leaves room for both paddings plus the one-pixel divider. For example, paddings of 8
    // and 8 give a minimum height of 17.
    setMinimumHeight(paddingTop + paddingBottom + DIVIDER_HEIGHT);
  }

  @Override public int getRulePosition() {
    // The divider sits just above the end of the top padding, but never above the view's top.
    return Math.max(getTop(), getTop() + getPaddingTop() - 1);
  }

  @Override public void draw(Canvas canvas) {
    // Don't actually draw anything - our parent will draw the divider.
  }

  @Override public boolean drawSelf() {
    return false;
  }
}
