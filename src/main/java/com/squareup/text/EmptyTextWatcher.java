package com.squareup.text;

import android.text.Editable;
import android.text.TextWatcher;

/** A {@link TextWatcher} that does nothing: subclasses override only the calls they need. */
public class EmptyTextWatcher implements TextWatcher {
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
