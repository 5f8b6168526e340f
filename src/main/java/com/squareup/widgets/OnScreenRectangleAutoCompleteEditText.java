/*
 * Changes the rectangle given to the framework when this auto-complete field is scrolled into
 * view, so it always reaches the field's bottom plus three pixels.
 */
package com.squareup.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

// Same behavior as OnScreenRectangleEditText.
public class OnScreenRectangleAutoCompleteEditText extends SelectableAutoCompleteEditText {

  /**
   * Vertical margin when requesting the current rectangle be displayed onscreen.
   * This is in pixels.
   */
  private static final int SCROLL_MARGIN_BOTTOM = 3;

  public OnScreenRectangleAutoCompleteEditText(Context context) {
    super(context);
  }

  public OnScreenRectangleAutoCompleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OnScreenRectangleAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public int getOffsetForPosition(float x, float y) {
    int result = super.getOffsetForPosition(x, y);
    // A -1 offset is mapped to 0, the start of the text.
    return result == -1 ? 0 : result;
  }

  @Override public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
    adjustRect(rectangle);
    return super.requestRectangleOnScreen(rectangle, immediate);
  }

  @Override public void getFocusedRect(Rect r) {
    super.getFocusedRect(r);
    adjustRect(r);
  }

  private void adjustRect(Rect rectangle) {
    // Only the bottom changes: a field 48 px tall gets a bottom of 51, whatever the rectangle held
    // before.
    rectangle.bottom = getHeight() + SCROLL_MARGIN_BOTTOM;
  }
}
