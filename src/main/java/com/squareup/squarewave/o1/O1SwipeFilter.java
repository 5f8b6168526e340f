package com.squareup.squarewave.o1;

/** One stage of the O1 demodulation pipeline; each stage passes its swipe on to the next. */
public interface O1SwipeFilter {
  O1DemodResult filter(O1Swipe swipe);
}
