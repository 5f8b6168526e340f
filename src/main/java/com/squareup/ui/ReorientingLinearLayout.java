/*
 * Switches a horizontal LinearLayout to vertical once any visible TextView child renders on more
 * than one line. A pre-draw listener, added in the constructor and removed on detach, scans the
 * children just before a draw. When it finds such a child, it calls reorientVertical, which
 * stretches every child to full width with no side margins, and cancels that draw so the new
 * layout is measured first.
 */
package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Makes sure TextViews within a LinearLayout don't wrap to 2 lines.  If any do, sets orientation
 * to vertical, for better readability.
 */
public class ReorientingLinearLayout extends LinearLayout {
  private ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
      int childCount = getChildCount();

      // Once vertical, the scan is skipped and drawing goes ahead, so the layout does not flip
      // back to horizontal.
      if (getOrientation() == VERTICAL) {
        return true;
      }

      boolean tooWide = false;
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        if (child instanceof TextView && child.getVisibility() != GONE) {
          tooWide = textIsTooTall((TextView) child);
          if (tooWide) {
            break;
          }
        }
      }
      if (tooWide) {
        reorientVertical();
      }
      // Returning false skips this frame while the requested relayout runs; true lets the draw go
      // ahead unchanged.
      return !tooWide;
  };

  public ReorientingLinearLayout(Context context) {
    this(context, null);
  }

  public ReorientingLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    getViewTreeObserver().addOnPreDrawListener(preDrawListener);
  }

  public void reorientVertical() {
    setOrientation(VERTICAL);
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      params.width = LayoutParams.MATCH_PARENT;
      params.rightMargin = 0;
      params.leftMargin = 0;
      this.requestLayout();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    super.onDetachedFromWindow();
  }

  private boolean textIsTooTall(TextView child) {
    int lineCount = child.getLineCount();
    return lineCount > 1;
  }
}
