package com.squareup.debounce;

import android.view.View;

/**
 * A click listener that acts only when no other debounced action has just run (see
 * {@link Debouncers#attemptPerform(View)}), so a double tap does the work once.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    if (Debouncers.attemptPerform(view)) {
      doClick(view);
    }
  }

  /** Subclasses override this rather than {@link #onClick(View)}. */
  public abstract void doClick(View view);
}
