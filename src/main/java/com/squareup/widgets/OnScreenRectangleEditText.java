package com.squareup.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * A subclass of SelectableEditText that tweaks the Rect provided to the framework by setting
 * its bottom to the view's full height plus a small margin, in
 * {@link #getFocusedRect(Rect)} and {@link #requestRectangleOnScreen(Rect, boolean)}.
 */
public class OnScreenRectangleEditText extends SelectableEditText {

  /**
   * Vertical margin when requesting the current rectangle be displayed onscreen.
   * This is in pixels.
   */
  private static final int SCROLL_MARGIN_BOTTOM = 3;

  public OnScreenRectangleEditText(Context context) {
    super(context);
  }

  public OnScreenRectangleEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OnScreenRectangleEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * If the result is invalid, return zero.
   */
  @Override public int getOffsetForPosition(float x, float y) {
    int result = super.getOffsetForPosition(x, y);
    // 0 is the offset of the start of the text.
    return result == -1 ? 0 : result;
  }

  /**
   * Have the possible scrolling area account for the extra margin.
   */
  @Override public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
    // The caller's Rect is modified in place.
    adjustRect(rectangle);
    return super.requestRectangleOnScreen(rectangle, immediate);
  }

  /**
   * Have a changed rect account for the extra margin.
   */
  @Override public void getFocusedRect(Rect rect) {
    super.getFocusedRect(rect);
    // This runs after super so the framework's bottom is overwritten.
    adjustRect(rect);
  }

  /** Make room for the "extra" margin.*/
  private void adjustRect(Rect rectangle) {
    // Only the bottom changes, e.g. a height of 48 gives a bottom of 51 whatever line holds the
    // cursor.
    rectangle.bottom = getHeight() + SCROLL_MARGIN_BOTTOM;
  }
}
