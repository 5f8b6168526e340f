/*
 * Moves focus from one view to the next as soon as the watched text reaches an exact length, so a
 * field that is full hands input to the following field. In compact mode the next view is shown
 * before it takes focus, and the current view is hidden afterwards.
 */
package com.squareup.text;

import android.text.Editable;
import android.view.View;

/**
 * Advances to the next {@link View} once the content meets some expected length.
 */
public class AutoAdvanceTextWatcher extends EmptyTextWatcher {
  private final boolean compact;
  private final View view;
  private View nextView;
  private int length;

  public AutoAdvanceTextWatcher(boolean compact, View view, View nextView, int length) {
    this.compact = compact;
    this.view = view;
    this.nextView = nextView;
    this.length = length;
  }

  @Override public void afterTextChanged(Editable s) {
    // The jump happens only when the length is exactly equal: with length 4, typing the fourth
    // character moves focus, but pasting five characters does not. A length of 0 or less turns
    // auto-advance off.
    if (length > 0 && s.length() == length) {
      focusNextView(view, nextView, compact);
    }
  }

  public void setNextView(View nextView) {
    this.nextView = nextView;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public static void focusNextView(View view, View nextView, boolean compact) {
    if (nextView == null) return;
    // The next view is made visible first because Android does not give focus to a view that is
    // not visible.
    if (compact) {
      nextView.setVisibility(View.VISIBLE);
    }
    nextView.requestFocus(View.FOCUS_DOWN, null);
    if (compact) {
      view.setVisibility(View.GONE);
    }
  }
}
