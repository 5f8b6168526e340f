package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.squareup.util.Views;

/**
 * A scroll view that will scroll to the bottom when it first measures and whenever it grows taller.
 */
public class ScrollToBottomView extends ScrollView {
  private int curHeight = 0;

  public ScrollToBottomView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The first measured height sets the baseline and scrolls to the bottom once.
    Views.waitForMeasure(ScrollToBottomView.this, (view, width, height) -> {
      curHeight = height;
      goDown(height);
    });
  }

  @Override protected void onSizeChanged(final int width, final int height, final int oldWidth,
      final int oldHeight) {
    // Only growth scrolls; shrinking just records the new height. Scrolling to the full height
    // relies on ScrollView clamping to its last valid position.
    if (height > curHeight) {
      goDown(height);
    }
    curHeight = height;
  }

  private void goDown(int y) {
    scrollTo(0, y);
  }
}
