package com.squareup.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;

/** A text field whose text and selection scrubbers can read and change. */
public interface HasSelectableText {
  Editable getText();

  void setText(CharSequence text);

  int getSelectionStart();

  int getSelectionEnd();

  void setSelection(int start, int stop);

  void addTextChangedListener(TextWatcher watcher);

  void removeTextChangedListener(TextWatcher watcher);

  void addSelectionWatcher(SelectionWatcher watcher);

  void removeSelectionWatcher(SelectionWatcher watcher);

  void setKeyListener(KeyListener keyListener);

  /** Restarts the keyboard's input connection after the text was replaced under it. */
  void postRestartInput();
}
