/*
 * Decides whether mag swipe failures are filtered; the nested default never filters and rejects
 * any attempt to turn filtering on.
 */
package com.squareup.cardreader;

import javax.inject.Inject;

public interface MagSwipeFailureFilter {
  /** Whether mag swipe failures should be filtered at the moment */
  boolean shouldFilter();

  void setEnabled(boolean enabled);

  class NeverFilterMagSwipeFailures implements MagSwipeFailureFilter {
    @Inject NeverFilterMagSwipeFailures() {
    }

    @Override public boolean shouldFilter() {
      return false;
    }

    @Override public void setEnabled(boolean enabled) {
      // IllegalAccessError is an Error, so a catch of Exception will not stop it.
      throw new IllegalAccessError("Should never try to enable MagSwipeFailureFilter");
    }
  }
}
