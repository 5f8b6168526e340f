package com.squareup.debounce;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Installed on an EditText,
 * or straightforward use of {@link #onEditorAction(TextView, int, KeyEvent)}.
 */
public abstract class DebouncedOnEditorActionListener implements TextView.OnEditorActionListener {
  /**
   * A suppressed action returns false, so the editor action is reported as not handled and
   * doOnEditorAction is not called.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (Debouncers.attemptPerform(v)) {
      return doOnEditorAction(v, actionId, event);
    } else {
      return false;
    }
  }

  /**
   * Subclasses override this method rather than {@link #onEditorAction(TextView, int, KeyEvent)}.
   */
  public abstract boolean doOnEditorAction(TextView v, int actionId, KeyEvent event);
}
