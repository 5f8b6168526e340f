/*
 * Resizes a TextView's text to fit its padded bounds each time the text changes. When the view has
 * not been laid out yet and its bounds are empty, the sizing is deferred to a single pre-draw
 * listener. That listener sizes the text once, then removes itself before the first draw.
 */
package com.squareup.text;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.squareup.util.Strings;

/**
 * Sizes the view's text so it fits. Touches {@link TextView#setTextSize(int, float)}.
 */
public class AutoFitTextWatcher extends EmptyTextWatcher {
  private final TextView view;
  /**
   * Holds the pre-draw listener that is waiting to run, or null. It is kept so that a newer text
   * change can replace a listener that has not run yet.
   */
  private ViewTreeObserver.OnPreDrawListener onPreDrawListener;

  public AutoFitTextWatcher(TextView view) {
    this.view = view;
  }

  @Override public void afterTextChanged(final Editable editable) {
    Rect bounds = getBounds();
    if (bounds.isEmpty()) {
      // The view has no dimensions yet.
      // Schedule a task to be run the next time the view is to be drawn.
      ViewTreeObserver observer = view.getViewTreeObserver();
      // The pending listener is removed so that only one stays registered, and that one captures
      // the latest editable.
      if (onPreDrawListener != null) {
        observer.removeOnPreDrawListener(onPreDrawListener);
      }
      observer.addOnPreDrawListener(onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          ViewTreeObserver observer = view.getViewTreeObserver();
          // A ViewTreeObserver that is no longer alive throws if it is used, so in that case this
          // step is skipped and the draw is allowed to go ahead.
          if (!observer.isAlive()) {
            return true;
          }
          observer.removeOnPreDrawListener(this);
          onPreDrawListener = null;

          float targetSize = autoFitText(getBounds(), editable);
          view.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
          // The text size changed just before this draw, so a new layout is requested to measure
          // the view at the new size.
          view.requestLayout();
          return true;
        }
      });
    } else {
      float targetSize = autoFitText(bounds, editable);
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
    }
  }

  protected float autoFitText(Rect bounds, Editable editable) {
    String text = editable.toString();
    // Blank text is measured as "W" so that an empty field still gets a sensible size.
    if (Strings.isBlank(text)) {
      text = "W";
    }

    TextPaint paint = view.getPaint();
    // An "l" is added on each side to leave a margin. Fonts.autoFitText leaves its chosen size on
    // the paint, and that size is read back on the next line.
    Fonts.autoFitText(paint, "l" + text + "l", bounds, 1.0f);
    float targetSize = paint.getTextSize();

    // The size is capped at half the padded height. For example, bounds 100 px tall limit the text
    // to 50 px.
    float maxHeight = 0.5f * (bounds.bottom - bounds.top);
    if (paint.getTextSize() > maxHeight) {
      targetSize = maxHeight;
    }
    return targetSize;
  }

  protected TextView getView() {
    return view;
  }

  /**
   * The rectangle uses the parent-relative edges minus padding. Only its width and height matter,
   * and it is empty whenever the padded width or height is zero or less.
   */
  public Rect getBounds() {
    return new Rect(
        view.getLeft() + view.getPaddingLeft(),
        view.getTop() + view.getPaddingTop(),
        view.getRight() - view.getPaddingRight(),
        view.getBottom() - view.getPaddingBottom()
    );
  }
}
