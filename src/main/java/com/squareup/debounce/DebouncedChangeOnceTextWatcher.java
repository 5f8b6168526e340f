package com.squareup.debounce;

import android.text.Editable;

/** Calls {@link #doOnFirstTextChange} for the first accepted change of the text only. */
public abstract class DebouncedChangeOnceTextWatcher extends DebouncedTextWatcher {
  private boolean changed;

  @Override public final void doAfterTextChanged(Editable s) {
    if (changed) return;
    changed = true;
    doOnFirstTextChange(s);
  }

  public abstract void doOnFirstTextChange(Editable s);
}
