/*
 * Satisfies SwipeHandler with a stateless, injectable object that neither keeps the registered
 * handler nor acts on any swipe event.
 */
package com.squareup.ui.payment

import com.squareup.ui.seller.SwipedCardHandler
import com.squareup.wavpool.swipe.SwipeEvents
import javax.inject.Inject
import mortar.MortarScope

/**
 * Converts swipes to no-ops.
 */
class NoopSwipeHandler @Inject constructor() : SwipeHandler {
  override fun setSwipeHandler(
    scope: MortarScope,
    swipeHandler: SwipedCardHandler
  ) {
  }

  /**
   * All three Boolean members return false whatever the state or event.
   */
  override fun readyToAuthorize() = false
  override fun authorize() = false
  override fun onSuccessfulSwipe(event: SwipeEvents.SuccessfulSwipe) = false
  override fun onFailedSwipe(event: SwipeEvents.FailedSwipe) = Unit
}
