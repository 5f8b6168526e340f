package com.squareup.dialog;

import io.reactivex.Observable;

/**
 * An activity that can turn off all clicks on its windows for a while, for example while a screen
 * changes, so that no touch lands on a screen that is on its way out.
 */
public interface CanDisableClicks {
  /** Emits whether clicks are allowed now, and each change. */
  Observable<Boolean> clicksAllowed();

  void disableClicks();

  void enableClicks();
}
