package com.squareup.messagebar.api;

import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * A bar that shows status updates and announcements that can be acted on.
 */
public interface ReaderMessageBar {

  /**
   * Causes the message bar to inflate into the given container.
   */
  void inflateInto(ViewGroup container);

  /**
   * Default null object.
   */
  class NoMessageBar implements ReaderMessageBar {
    @Inject NoMessageBar() {
    }

    /**
     * Does nothing, so callers can always call inflateInto even when no real bar is present.
     */
    @Override public void inflateInto(ViewGroup container) {
    }
  }
}
