/*
 * A ViewAnimator that can also switch children by view ID. setDisplayedChild rejects out-of-range
 * indices, while showNext and showPrevious still wrap around. animateTo and animateToById install
 * the in and out animations before calling setDisplayedChildById, so the switch uses them.
 */
package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewAnimator;

/**
 * A {@link ViewAnimator} whose children can also be displayed by ID.
 */
public class SquareViewAnimator extends ViewAnimator {
  public SquareViewAnimator(Context context) {
    super(context);
  }

  public SquareViewAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setDisplayedChild(int whichChild) {
    // Any index outside 0 to childCount - 1 throws, which catches a view ID passed by mistake.
    if (whichChild < 0 || whichChild >= getChildCount()) {
      throw new IndexOutOfBoundsException("Must pass a child index, not an id.");
    }
    super.setDisplayedChild(whichChild);
  }

  // The base class wraps out-of-range indices around, which cycling relies on.
  @Override public void showNext() {
    // Calls super to bypass the range check. With three children showing index 2, this passes 3,
    // which wraps to 0.
    super.setDisplayedChild(getDisplayedChild() + 1);
  }

  @Override public void showPrevious() {
    super.setDisplayedChild(getDisplayedChild() - 1);
  }

  public void setDisplayedChildById(int whichChildId) {
    final int count = getChildCount();
    // Scans from the last child, so when IDs repeat the highest index wins. A match already
    // displayed is left as is.
    for (int i = count - 1; i >= 0; i--) {
      if (getChildAt(i).getId() == whichChildId) {
        if (i != getDisplayedChild()) super.setDisplayedChild(i);
        return;
      }
    }
    throw new IllegalArgumentException("View with ID " + whichChildId + " not found.");
  }

  public int getDisplayedChildId() {
    return getDisplayedChildView().getId();
  }

  public View getDisplayedChildView() {
    return getChildAt(getDisplayedChild());
  }

  public void animateTo(final View view, Animation in, Animation out) {
    animateToById(view.getId(), in, out);
  }

  public void animateToById(int whichChildId, Animation in, Animation out) {
    setInAnimation(in);
    setOutAnimation(out);
    setDisplayedChildById(whichChildId);
  }
}
