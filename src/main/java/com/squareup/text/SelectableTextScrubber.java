package com.squareup.text;

/**
 * Scrubs text together with its selection, so that filtering can reason about only the text and
 * its selection, apart from any view.
 */
public interface SelectableTextScrubber {
  SelectableText scrub(SelectableText current, SelectableText pending);

  /**
   * Text plus selection bounds. A bound of -1 means no selection.
   */
  class SelectableText {
    public final int selectionStart;
    public final int selectionEnd;
    public final String text;

    public SelectableText(String text) {
      this(text, -1, -1);
    }

    public SelectableText(String text, int selectionStart, int selectionEnd) {
      this.text = text;
      this.selectionStart = selectionStart;
      this.selectionEnd = selectionEnd;
    }

    @Override public String toString() {
      return "{" + "text=" + text + ", selectionStart=" + selectionStart + ", selectionEnd="
          + selectionEnd + '}';
    }

    /**
     * True only for a collapsed cursor after the last character, e.g. "abc" at 3,3. A -1 selection
     * is never at the end.
     */
    public boolean cursorAtEndOfText() {
      return selectionStart == selectionEnd && selectionStart == text.length();
    }
  }
}
