/*
 * Records that a modal's message units were dismissed. It marks them read for the given placement
 * in the content repository, then reports their request tokens to the engagement tracker, skipping
 * units whose token is null.
 */
package com.squareup.balance.squarecard.carousel

import com.squareup.commsplatform.modal.CommsPlatformModalContentRepository
import com.squareup.communications.engagement.MessageUnitEngagementTracker
import com.squareup.protos.messageservice.service.MessageUnit
import javax.inject.Inject

class CarouselModalContentResolver @Inject constructor(
  private val messageUnitEngagementTracker: MessageUnitEngagementTracker,
  private val commsPlatformModalContentRepository: CommsPlatformModalContentRepository
) {

  fun resolve(
    placementId: String,
    messageUnits: List<MessageUnit>
  ) {
    commsPlatformModalContentRepository.markRead(placementId, messageUnits)
    messageUnitEngagementTracker.trackDismissed(messageUnits.mapNotNull { it.request_token })
  }
}
