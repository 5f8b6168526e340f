/*
 * An edit field that reports each selection change to registered SelectionWatchers and keeps at
 * most one ScrubbingTextWatcher. Callers can check for that watcher through
 * hasScrubbingTextWatcher. The add and remove text-listener overrides keep the scrubbing field in
 * step with the watchers the superclass holds. onSelectionChanged passes each change on after the
 * superclass has handled it. setCharacterLimit adds to whatever input filters are already set.
 */
package com.squareup.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.squareup.marketfont.MarketEditText;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SelectionWatcher;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.List;

/** An EditText that lets registered objects know when the selection changes. */
public class SelectableEditText extends MarketEditText implements HasSelectableText {

  public SelectableEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SelectableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableEditText(Context context) {
    super(context);
  }

  /**
   * Notified in insertion order; duplicates are notified once per registration.
   */
  private final List<SelectionWatcher> selectionWatchers = new ArrayList<>();

  private ScrubbingTextWatcher scrubbingTextWatcher;

  @Override public void addTextChangedListener(TextWatcher watcher) {
    if (watcher instanceof ScrubbingTextWatcher) {
      // Throwing before super is called leaves the first scrubbing watcher as the only one
      // registered.
      if (scrubbingTextWatcher != null) {
        throw new IllegalStateException(
            "One ScrubbingTextWatcher per TextView please. Use ScrubbingTextWatcher#addScrubber() to combine additional scrubbers.");
      }
      scrubbingTextWatcher = (ScrubbingTextWatcher) watcher;
    }

    super.addTextChangedListener(watcher);
  }

  @Override public void removeTextChangedListener(TextWatcher watcher) {
    super.removeTextChangedListener(watcher);

    // Only removing that exact instance clears the field, so hasScrubbingTextWatcher stays true
    // while it is attached.
    if (scrubbingTextWatcher == watcher) {
      scrubbingTextWatcher = null;
    }
  }

  @Override public void addSelectionWatcher(SelectionWatcher watcher) {
    selectionWatchers.add(watcher);
  }

  @Override public void removeSelectionWatcher(SelectionWatcher watcher) {
    selectionWatchers.remove(watcher);
  }

  @Override protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);

    // This field is assigned only after the superclass constructor returns, so a selection
    // callback during construction would see null here.
    if (selectionWatchers != null) {
      for (SelectionWatcher watcher : selectionWatchers) {
        watcher.onSelectionChanged(selStart, selEnd);
      }
    }
  }

  @Override public void postRestartInput() {
    // Views.restartInput runs on a later pass of the view's message queue, not inside this call.
    post(() -> Views.restartInput(this));
  }

  /** Appends a length filter with the given limit to the existing filters. */
  public void setCharacterLimit(int limit) {
    InputFilter[] oldFilters = getFilters();

    // Example: with two filters already set, the new array has three slots, the copies fill
    // indices 0 and 1, and the length filter goes at index 2. With none set, it holds only the
    // length filter. Calling again adds another length filter rather than replacing the earlier
    // one.
    InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
    for (int i = 0; i < oldFilters.length; i++) {
      newFilters[i] = oldFilters[i];
    }
    newFilters[oldFilters.length] = new InputFilter.LengthFilter(limit);

    setFilters(newFilters);
  }

  public boolean hasScrubbingTextWatcher() {
    return scrubbingTextWatcher != null;
  }
}
