/*
 * Filters an editable view's text and selection on every text change and every selection change.
 * An ordered chain of scrubbers runs, each fed the previous result and the last accepted state.
 * The final text is then written back into the view, input is optionally restarted and the
 * selection adjusted. Bridge classes adapt text-only and inserting scrubbers to the
 * text-plus-selection form the chain uses.
 */
package com.squareup.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.squareup.text.SelectableTextScrubber.SelectableText;
import com.squareup.util.Characters;

import java.util.ArrayList;
import java.util.List;

public class ScrubbingTextWatcher implements TextWatcher, SelectionWatcher {
  private final HasSelectableText view;
  /**
   * Runs in insertion order; index 0 is the constructor's scrubber, which clearAddedScrubbers
   * keeps.
   */
  private final List<SelectableTextScrubber> scrubbers = new ArrayList<>();
  /**
   * Last accepted text and selection, passed to every scrubber as the prior state; it starts empty
   * with no selection (-1).
   */
  private SelectableText current = new SelectableText("");

  /**
   * Set while scrub runs, so callbacks fired by its own replace and setSelection calls return at
   * once instead of recursing.
   */
  private boolean formatting;
  private boolean enforceCursorAtEndOfDigits = false;
  private boolean restartImeAfterScrubChange = true;

  public ScrubbingTextWatcher(SelectableTextScrubber scrubber, HasSelectableText view) {
    this.view = view;
    scrubbers.add(scrubber);
  }

  public ScrubbingTextWatcher(Scrubber scrubber, HasSelectableText view) {
    this(new ScrubberBridge(scrubber), view);
  }

  public ScrubbingTextWatcher(InsertingScrubber insertingScrubber, HasSelectableText view) {
    this(new InsertingScrubberBridge(insertingScrubber), view);
  }

  public void addScrubber(SelectableTextScrubber scrubber) {
    scrubbers.add(scrubber);
  }

  public void addScrubber(Scrubber scrubber) {
    addScrubber(new ScrubberBridge(scrubber));
  }

  public void setEnforceCursorAtEndOfDigits(boolean enforceCursorAtEndOfDigits) {
    this.enforceCursorAtEndOfDigits = enforceCursorAtEndOfDigits;
  }

  public void setRestartImeAfterScrubChange(boolean restartImeAfterScrubChange) {
    this.restartImeAfterScrubChange = restartImeAfterScrubChange;
  }

  /**
   * Drops every scrubber after the first; the constructors always add one, so the sub list bounds
   * stay valid.
   */
  public void clearAddedScrubbers() {
    scrubbers.subList(1, scrubbers.size()).clear();
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    scrub(s);
  }

  @Override public void onSelectionChanged(int selStart, int selEnd) {
    scrub(view.getText()); // selection change, use the old text, and run the scrubbers for new sel
  }

  private void scrub(final Editable s) {
    if (formatting) {
      return;
    }

    formatting = true;
    try {
      SelectableText proposed =
          new SelectableText(s.toString(), view.getSelectionStart(), view.getSelectionEnd());

      boolean alwaysSetSelection = false;

      for (SelectableTextScrubber scrubber : scrubbers) {
        SelectableText newProp = scrubber.scrub(current, proposed);

        // Example: proposed text "12345" with the cursor at 5 and a scrubber returning "123" with
        // -1 gives a cursor at min(5, 3) = 3.
        if (newProp.selectionStart < 0 || newProp.selectionEnd < 0) {
          // No selection returned from the scrubber, reuse prior
          int offsetFromEnd = newProp.text.length();
          newProp = new SelectableText(newProp.text, Math.min(proposed.selectionStart, offsetFromEnd),
              Math.min(proposed.selectionEnd, offsetFromEnd));
        } else {
          // A selection was returned, always use it
          alwaysSetSelection = true;
        }
        proposed = newProp;
      }
      current = proposed;

      if (!s.toString().equals(current.text)) {
        s.replace(0, s.length(), current.text);

        if (restartImeAfterScrubChange) {
          view.postRestartInput();
        }
      }

      // Re-reads the view and clamps the selection to its length, so the stored state matches what
      // the view now holds.
      current = new SelectableText(view.getText().toString(),
          Math.min(current.selectionStart, view.getText().length()),
          Math.min(current.selectionEnd, view.getText().length()));

      // Only moves the selection when some scrubber supplied one and it differs from the view's
      // current selection.
      if (alwaysSetSelection && (current.selectionStart != view.getSelectionStart()
          || current.selectionEnd != view.getSelectionEnd())) {
        view.setSelection(current.selectionStart, current.selectionEnd);
      }

      maybeSetCursorToEndOfDigits();
    } finally {
      formatting = false;
    }
  }

  /**
   * Scans back from the end past every character that is not a Latin digit and puts the cursor
   * just after the last digit, so "12.50 kr" gets the cursor at 5; text with no digits leaves the
   * selection alone.
   */
  private void maybeSetCursorToEndOfDigits() {
    if (!enforceCursorAtEndOfDigits) {
      return;
    }

    int charsToIgnore = current.text.length();

    while (charsToIgnore > 0 && !Characters.isLatinDigit(current.text.charAt(charsToIgnore - 1))) {
      charsToIgnore--;
    }

    if (charsToIgnore > 0) {
      view.setSelection(charsToIgnore, charsToIgnore);
    }
  }

  private static class ScrubberBridge implements SelectableTextScrubber {
    private final Scrubber scrubber;

    private ScrubberBridge(Scrubber scrubber) {
      this.scrubber = scrubber;
    }

    /**
     * A cursor at the end stays at the end, so "1,234" with the cursor at 5, scrubbed to "1234",
     * gets the cursor at 4. Other selections are clamped to the new length, and a non-negative
     * result makes the watcher apply it.
     */
    @Override public SelectableText scrub(SelectableText current, SelectableText proposed) {
      String text = scrubber.scrub(proposed.text);
      int newLen = text.length();

      final SelectableText scrubbed;
      if (proposed.cursorAtEndOfText()) {
        // The cursor was at the end, so keep it at the end of the scrubbed text.
        scrubbed = new SelectableText(text, newLen, newLen);
      } else {
        int updatedStart = Math.min(proposed.selectionStart, newLen);
        int updatedEnd = Math.min(proposed.selectionEnd, newLen);
        scrubbed = new SelectableText(text, updatedStart, updatedEnd);
      }

      return scrubbed;
    }
  }

  private static class InsertingScrubberBridge implements SelectableTextScrubber {
    private final InsertingScrubber insertingScrubber;

    private InsertingScrubberBridge(InsertingScrubber insertingScrubber) {
      this.insertingScrubber = insertingScrubber;
    }

    /**
     * Gives the scrubber only the prior and proposed text and returns -1 selection, so the watcher
     * keeps the proposed selection clamped to the result.
     */
    @Override public SelectableText scrub(SelectableText current, SelectableText proposed) {
      String scrubbed = insertingScrubber.scrub(current.text, proposed.text);

      return new SelectableText(scrubbed, -1, -1);
    }
  }
}
