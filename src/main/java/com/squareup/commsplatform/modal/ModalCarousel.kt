package com.squareup.commsplatform.modal

import android.os.Parcelable
import com.squareup.protos.messageservice.service.MessageUnit

/**
 * Changes return a new carousel, so callers must keep the returned value. Being Parcelable, it can
 * be stored in a Bundle.
 */
interface ModalCarousel : Parcelable {
  /**
   * The list of message units for the carousel
   */
  val messageUnits: List<MessageUnit>

  /**
   * Returns a new [ModalCarousel] with all message units for which the token is included within
   * [messageUnitTokens], marked as read.
   */
  fun withMarkedRead(messageUnitTokens: Set<String>): ModalCarousel

  /**
   * Returns a new [ModalCarousel] with all message units for which the token is included within
   * [messageUnitTokens], removed from the carousel.
   */
  fun withRemoved(messageUnitTokens: Set<String>): ModalCarousel
}
