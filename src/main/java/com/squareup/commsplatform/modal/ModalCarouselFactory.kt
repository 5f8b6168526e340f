package com.squareup.commsplatform.modal

import com.squareup.protos.messageservice.service.MessageUnit

/**
 * Builds a carousel whose messageUnits come from the given list.
 */
interface ModalCarouselFactory {
  /**
   * Returns a carousel with its content set to [messageUnits].
   */
  fun create(messageUnits: List<MessageUnit>): ModalCarousel
}
