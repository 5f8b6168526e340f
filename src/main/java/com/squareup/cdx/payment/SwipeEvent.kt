package com.squareup.cdx.payment

import com.squareup.wavpool.swipe.SwipeEvents

/** A swipe seen by any connected reader. */
sealed class SwipeEvent {
  data class SuccessfulSwipe(
    val cardSwipeData: SwipeEvents.SuccessfulSwipe,
    val cardData: List<Byte>
  ) : SwipeEvent()

  object FailedSwipe : SwipeEvent()
}
