package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

// override vertical over-scroll behavior so it does not go past the end
public class StickyNoOverscrollScrollView extends StickyScrollView {
  public StickyNoOverscrollScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The platform View constructor already calls setOverScrollMode, so the override below applies
    // even before this line.
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  /**
   * Any requested mode, including from a subclass or style, is replaced with NEVER.
   */
  @Override public void setOverScrollMode(int mode) {
    // ALWAYS override the given value to NEVER because we do NOT want VERTICAL OVER SCROLL behavior
    int TO = OVER_SCROLL_NEVER;
    super.setOverScrollMode(TO);
  }
}
