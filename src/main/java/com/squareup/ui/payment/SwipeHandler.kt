/*
 * Declares the swipe-handling contract: register a SwipedCardHandler within a MortarScope, check
 * and trigger authorization, and receive successful or failed swipe events.
 */
package com.squareup.ui.payment

import com.squareup.ui.seller.SwipedCardHandler
import com.squareup.wavpool.swipe.SwipeEvents
import mortar.MortarScope

interface SwipeHandler {
  fun setSwipeHandler(scope: MortarScope, swipeHandler: SwipedCardHandler)

  fun readyToAuthorize(): Boolean

  fun authorize(): Boolean

  fun onSuccessfulSwipe(event: SwipeEvents.SuccessfulSwipe): Boolean

  fun onFailedSwipe(event: SwipeEvents.FailedSwipe)
}
