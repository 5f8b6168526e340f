package com.squareup.communications.engagement

import com.squareup.protos.messageservice.service.MessageStateChange

/** Records what the merchant did with the message units of the given request tokens. */
interface MessageUnitEngagementTracker {
  fun trackViewed(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange = MessageStateChange.NO_CHANGE
  )

  fun trackOpened(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange = MessageStateChange.NO_CHANGE
  )

  fun trackClicked(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange = MessageStateChange.NO_CHANGE
  )

  fun trackDismissed(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange = MessageStateChange.NO_CHANGE
  )
}
