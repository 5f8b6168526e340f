package com.squareup.widgets;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.squareup.text.EmptyTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Best effort attempt to minimize orphaned words by replacing spaces between words near the
 * end of line/string with non-breaking-spaces. Text inside HTML-like tags is skipped.
 */
class OrphanedCharacterTextWatcher extends EmptyTextWatcher {
  private static final char SP = ' ';
  private static final char NBSP = '\u00A0';
  /**
   * At most this many characters back from a line end may have spaces converted.
   */
  private final static int MIN_ORPHANED_CHARACTERS = 10;
  private final TextView view;
  private boolean ignoreEvents;

  OrphanedCharacterTextWatcher(TextView view) {
    this.view = view;
  }

  @Override public void afterTextChanged(Editable editable) {
    // Ignore the changes made by this watcher itself.
    if (ignoreEvents) {
      return;
    }
    // setText below triggers afterTextChanged again; the flag stops that recursion.
    ignoreEvents = true;
    insertNonBreakingSpaces();
    ignoreEvents = false;
  }

  private void insertNonBreakingSpaces() {
    CharSequence cs = view.getText();
    // The scan works on a copy, and the view's text is replaced only when something changed.
    SpannableStringBuilder text = new SpannableStringBuilder(cs);
    int lastIndex = 0;
    boolean change = false;
    // Each index is the last non-space before a newline, plus the final index. Example: "ab
    // cd\nef" gives 4 and 7; lastIndex then starts the next segment after the previous end.
    for (int i : findIndices(cs)) {
      // The replacement is evaluated first, so it runs even after an earlier change.
      if (insertNonBreakingSpaces(text, MIN_ORPHANED_CHARACTERS, lastIndex, i) || change) {
        change = true;
      }
      lastIndex = i + 1;
    }
    if (change) {
      view.setText(text);
    }
  }

  /**
   * @return whether any replacement occurred.
   */
  private boolean insertNonBreakingSpaces(SpannableStringBuilder text, int minCharactersToCheck,
      int minI, int maxI) {
    boolean result = false;
    // Don't go more than half way back.
    int MAX_COUNT = (maxI - minI) / 2;
    int maxChecks = Math.min(minCharactersToCheck, MAX_COUNT);
    boolean tagMode = false;
    int count = 0;
    int prevSpIdx = -1;
    // i > 0 keeps charAt(i - 1) in range.
    for (int i = maxI; i > 0 && count < MAX_COUNT; --i, ++count) {
      char c = text.charAt(i);
      char prev = text.charAt(i - 1);
      if (c == '\n' || prev == '\n') {
        break;
      }
      // Scanning backwards, '>' opens a tag and '<' closes it, and characters in between are
      // skipped.
      if (!tagMode && c == '>') {
        tagMode = true;
        continue;
      } else if (tagMode && c == '<') {
        tagMode = false;
        continue;
      } else if (!tagMode) {
        if (c == SP) {
          // Replace the previously found SP once another one is found.
          if (prevSpIdx != -1) {
            int p = prevSpIdx;
            text.replace(p, p + 1, String.valueOf(NBSP));
            result = true;
          }
          // Do not replace beyond max checks.
          if (count >= maxChecks) {
            break;
          }
          // An SP right before the last character is replaced immediately.
          if (count == 1) {
            text.replace(i, i + 1, String.valueOf(NBSP));
            result = true;
            prevSpIdx = -1;
          } else {
            prevSpIdx = i;
          }
        }
      }
    }
    return result;
  }

  private List<Integer> findIndices(CharSequence text) {
    final List<Integer> result = new ArrayList<>();

    final int count = text.length();
    int lastNonSpace = -1;
    for (int i = 0; i < count; ++i) {
      char c = text.charAt(i);
      if (c == '\n') {
        if (lastNonSpace > -1) {
          // Lines holding only whitespace contribute no index.
          result.add(lastNonSpace);
          lastNonSpace = -1;
        }
        continue;
      }
      if (Character.isWhitespace(c)) {
        continue;
      }
      lastNonSpace = i;
    }
    // Text of length 0 or 1 yields no indices; the final index may itself be whitespace.
    if (count > 1) {
      result.add(count - 1);
    }
    return result;
  }
}
