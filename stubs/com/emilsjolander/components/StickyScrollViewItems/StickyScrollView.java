// Stand-in for the StickyScrollViewItems library's StickyScrollView (not served by Maven Central):
// a ScrollView whose descendants tagged "sticky" stay pinned at its top once scrolled past.
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {
  /** The tag (or part of it) that marks a descendant as sticky. */
  public static final String STICKY_TAG = "sticky";

  public StickyScrollView(Context context) {
    this(context, null);
  }

  public StickyScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    View sticky = currentSticky();
    if (sticky == null) return;
    // The pinned view is drawn again over the content, at the top of the visible area.
    canvas.save();
    canvas.translate(getPaddingLeft() + leftIn(sticky), getScrollY() + getPaddingTop());
    sticky.draw(canvas);
    canvas.restore();
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    invalidate();
  }

  /** The last sticky view whose top has scrolled above the visible area, or null. */
  private View currentSticky() {
    if (getChildCount() == 0) return null;
    View found = null;
    int visibleTop = getScrollY() + getPaddingTop();
    for (View view : stickyViews(getChildAt(0), new java.util.ArrayList<>())) {
      if (view.getVisibility() == VISIBLE && topIn(view) < visibleTop) found = view;
    }
    return found;
  }

  private static java.util.List<View> stickyViews(View view, java.util.List<View> into) {
    Object tag = view.getTag();
    if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) into.add(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) stickyViews(group.getChildAt(i), into);
    }
    return into;
  }

  private int topIn(View view) {
    int top = 0;
    for (View v = view; v != this && v != null; v = (View) v.getParent()) top += v.getTop();
    return top;
  }

  private int leftIn(View view) {
    int left = 0;
    for (View v = view; v != this && v != null; v = (View) v.getParent()) left += v.getLeft();
    return left - getPaddingLeft();
  }
}
