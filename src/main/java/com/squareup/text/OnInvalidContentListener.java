package com.squareup.text;

/** Told by a scrubber when the text it was given held something it had to drop. */
public interface OnInvalidContentListener {
  void onInvalidContent();
}
