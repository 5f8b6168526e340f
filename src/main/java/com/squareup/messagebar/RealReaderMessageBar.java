/*
 * Implements ReaderMessageBar by inflating the reader message bar layout and attaching it to the
 * given container.
 */
package com.squareup.messagebar;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.messagebar.api.ReaderMessageBar;

import javax.inject.Inject;

public class RealReaderMessageBar implements ReaderMessageBar {
  @Inject RealReaderMessageBar() {
  }

  @Override public void inflateInto(ViewGroup container) {
    // Passing container as the root appends the inflated bar to it.
    View.inflate(container.getContext(), R.layout.reader_message_bar_view, container);
  }
}
