package com.squareup.ui;

/** What the location activity does when the user backs out of it. */
public interface LocationActivityBackHandler {
  void onLocationActivityBackPressed(LocationActivity activity);
}
