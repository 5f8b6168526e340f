package com.squareup.commsplatform.modal

/**
 * Supplies a carousel whose messageUnits list is empty.
 */
interface EmptyCarouselFactory {
  /**
   * Returns an empty carousel.
   */
  fun emptyCarousel(): ModalCarousel
}
