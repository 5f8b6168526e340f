package com.squareup.ui;

import android.app.Activity;

/** What the main activity does with a back press that none of its screens took. */
public interface MainActivityBackHandler {
  void onMainActivityBackPressed(Activity activity);

  /** The container's signal that back went past its last screen in {@code activity}. */
  default void onBackSignal(Activity activity) {
    onMainActivityBackPressed(activity);
  }
}
