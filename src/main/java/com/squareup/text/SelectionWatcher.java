package com.squareup.text;

/** Told when the selection of a text field moves. */
public interface SelectionWatcher {
  void onSelectionChanged(int selStart, int selEnd);
}
