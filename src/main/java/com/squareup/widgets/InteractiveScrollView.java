package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its {@link ScrollViewListener} whether its content is scrolled to the
 * top, each time that changes (and once when the listener is set).
 */
public class InteractiveScrollView extends ScrollView {

  public interface ScrollViewListener {
    void onScrollTopReached();

    void onScrollTopNotReached();
  }

  private ScrollViewListener listener;
  private Boolean atTop;

  public InteractiveScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setListener(ScrollViewListener listener) {
    this.listener = listener;
    atTop = null;
    report();
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    report();
  }

  private void report() {
    if (listener == null) return;
    boolean top = getScrollY() <= 0;
    if (atTop != null && atTop == top) return;
    atTop = top;
    if (top) {
      listener.onScrollTopReached();
    } else {
      listener.onScrollTopNotReached();
    }
  }
}
