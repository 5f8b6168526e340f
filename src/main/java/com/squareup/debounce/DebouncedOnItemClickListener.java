package com.squareup.debounce;

import android.view.View;
import android.widget.AdapterView;

/** An item click listener debounced like {@link DebouncedOnClickListener}. */
public abstract class DebouncedOnItemClickListener implements AdapterView.OnItemClickListener {
  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (Debouncers.attemptPerform(view)) {
      doItemClick(parent, view, position, id);
    }
  }

  /** Subclasses override this rather than {@link #onItemClick}. */
  public abstract void doItemClick(AdapterView<?> parent, View view, int position, long id);
}
