package com.squareup.debounce;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher whose {@link #doAfterTextChanged} is skipped while a debounced action has just
 * run ({@link Debouncers#canPerform()} is false). It does not itself turn the switch off: there is
 * no view to post the reset to.
 */
public abstract class DebouncedTextWatcher implements TextWatcher {
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public final void afterTextChanged(Editable s) {
    if (Debouncers.canPerform()) {
      doAfterTextChanged(s);
    }
  }

  /** Called after the text changes, unless debounced. Does nothing by default. */
  public void doAfterTextChanged(Editable s) {
  }
}
