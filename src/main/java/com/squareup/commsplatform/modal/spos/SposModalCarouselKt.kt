package com.squareup.commsplatform.modal.spos

import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.protos.messageservice.service.State

/**
 * Only an UNREAD unit whose token is listed becomes READ; every other unit is returned as is.
 */
internal fun MessageUnit.withMarkedRead(messageUnitTokens: Set<String>): MessageUnit {
  return if (message_unit_token in messageUnitTokens && state == State.UNREAD) {
    newBuilder().state(State.READ).build()
  } else {
    this
  }
}

/**
 * A listed slide is copied with read set, even if already read; unlisted slides are returned
 * unchanged.
 */
internal fun SposModalCarousel.SposModalContentSlide.withMarkedRead(messageUnitTokens: Set<String>): SposModalCarousel.SposModalContentSlide {
  return if (messageUnitToken in messageUnitTokens) {
    copy(read = true)
  } else {
    this
  }
}
