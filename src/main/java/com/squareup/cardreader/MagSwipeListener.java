/*
 * Each callback names the reader through a CardReaderInfo; the success, failure and passthrough
 * callbacks also carry the swipe event itself.
 */
package com.squareup.cardreader;

import com.squareup.wavpool.swipe.SwipeEvents;

/** Hears magnetic stripe swipes on a reader. */
public interface MagSwipeListener {
  void onUseChipCard(CardReaderInfo cardReaderInfo);

  void onMagSwipeSuccess(CardReaderInfo cardReaderInfo, SwipeEvents.SuccessfulSwipe swipe);

  void onMagSwipeFailed(CardReaderInfo cardReaderInfo, SwipeEvents.FailedSwipe swipe);

  void onMagSwipePassthrough(CardReaderInfo cardReaderInfo, SwipeEvents.SuccessfulSwipe swipe);
}
