/*
 * Saves the superclass state and the displayed child's index together in a Bundle. On restore, it
 * shows that child again with the in and out animations removed for the switch, so restoring does
 * not replay a transition.
 */
package com.squareup.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * A {@link SquareViewAnimator} that keeps which child it displays across the saving and restoring
 * of its state, showing it again without animation.
 */
public class PersistentViewAnimator extends SquareViewAnimator {
  private static final String SUPER_STATE = "super";
  private static final String DISPLAYED_CHILD = "displayed-child";

  public PersistentViewAnimator(Context context) {
    super(context);
  }

  public PersistentViewAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Bundle state = new Bundle();
    state.putParcelable(SUPER_STATE, super.onSaveInstanceState());
    state.putInt(DISPLAYED_CHILD, getDisplayedChild());
    return state;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // State that onSaveInstanceState did not produce goes to the superclass untouched.
    if (!(state instanceof Bundle)) {
      super.onRestoreInstanceState(state);
      return;
    }
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE));
    // Without a saved index the current child is used, which makes the switch below a no-op.
    int displayed = bundle.getInt(DISPLAYED_CHILD, getDisplayedChild());
    // Out-of-range indexes are ignored, e.g. a saved 3 when only 2 children exist now, and the
    // child already shown is not reselected.
    if (displayed >= 0 && displayed < getChildCount() && displayed != getDisplayedChild()) {
      Animation in = getInAnimation();
      Animation out = getOutAnimation();
      // Animations are cleared only around this one switch and put back right after.
      setInAnimation(null);
      setOutAnimation(null);
      setDisplayedChild(displayed);
      setInAnimation(in);
      setOutAnimation(out);
    }
  }
}
