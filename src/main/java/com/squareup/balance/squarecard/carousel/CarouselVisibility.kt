package com.squareup.balance.squarecard.carousel

interface CarouselVisibility {
  /**
   * Decides whether to show the carousel. It suspends, so it must be called from a coroutine.
   */
  suspend fun shouldShow(): Boolean

  /**
   * Signals that user has seen carousel.
   */
  fun carouselShown()
}
