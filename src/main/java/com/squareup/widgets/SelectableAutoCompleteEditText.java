/*
 * An auto-complete text field that passes each selection change on to registered SelectionWatchers
 * and allows at most one ScrubbingTextWatcher among its text watchers. onSelectionChanged lets the
 * superclass handle the change first, then calls the watchers in the order they were added.
 * addTextChangedListener sets the scrubbing-watcher field and removeTextChangedListener clears it.
 * The dropdown gets a white background after inflation and is closed each time the view is
 * attached to a window.
 */
package com.squareup.widgets;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.squareup.marketfont.MarketAutoCompleteTextView;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SelectionWatcher;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link MarketAutoCompleteTextView} which implements {@link
 * HasSelectableText}.
 */
public class SelectableAutoCompleteEditText extends MarketAutoCompleteTextView
    implements HasSelectableText {

  /**
   * Kept in insertion order: a watcher added twice is notified twice, and each remove drops one
   * occurrence.
   */
  private final List<SelectionWatcher> selectionWatchers = new ArrayList<>();
  /**
   * The registered scrubbing watcher, or null. Here it serves only to reject a second one.
   */
  private ScrubbingTextWatcher scrubbingTextWatcher;

  public SelectableAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SelectableAutoCompleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableAutoCompleteEditText(Context context) {
    super(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Set the background of the dropdown to a solid color.
    setDropDownBackgroundResource(android.R.color.white);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // If it was open before destroyed, close it.
    dismissDropDown();
  }

  @Override public void addTextChangedListener(TextWatcher watcher) {
    if (watcher instanceof ScrubbingTextWatcher) {
      // A second ScrubbingTextWatcher throws before super is reached, so the view keeps only the
      // first. Other watcher types pass straight through.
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

    // Identity check: removing any other watcher leaves the tracked scrubbing watcher in place.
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

    // Field initializers run only after the superclass constructor returns, so a call made during
    // construction would find the list null.
    if (selectionWatchers != null) {
      for (SelectionWatcher watcher : selectionWatchers) {
        watcher.onSelectionChanged(selStart, selEnd);
      }
    }
  }

  @Override public void postRestartInput() {
    // Runs Views.restartInput later from the view's message queue rather than within the current
    // call.
    post(() -> Views.restartInput(this));
  }
}
