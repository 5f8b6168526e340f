/*
 * Records user engagement with message units by adding a MessageUnitBulkResolutionTask to the
 * tasks RetrofitQueue. Each public track method fixes one Action (VIEW, OPEN, CLICK or DISMISS)
 * and passes the request tokens and the state change to one shared private helper. None of the
 * methods return anything, and all of the work goes through that queue.
 */
package com.squareup.communications.engagement

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.communications.tasks.MessageUnitBulkResolutionTask
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.messageservice.service.Action
import com.squareup.protos.messageservice.service.Action.CLICK
import com.squareup.protos.messageservice.service.Action.DISMISS
import com.squareup.protos.messageservice.service.Action.OPEN
import com.squareup.protos.messageservice.service.Action.VIEW
import com.squareup.protos.messageservice.service.MessageStateChange
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealMessageUnitEngagementTracker
@Inject constructor(
  @Tasks private val tasksQueue: RetrofitQueue
) : MessageUnitEngagementTracker {

  override fun trackViewed(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange
  ) {
    track(requestTokens, VIEW, messageStateChange)
  }

  override fun trackOpened(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange
  ) {
    track(requestTokens, OPEN, messageStateChange)
  }

  override fun trackClicked(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange
  ) {
    track(requestTokens, CLICK, messageStateChange)
  }

  override fun trackDismissed(
    requestTokens: List<String>,
    messageStateChange: MessageStateChange
  ) {
    track(requestTokens, DISMISS, messageStateChange)
  }

  // One task carries every token in the list together with the single action and state change, so
  // a batch of messages becomes one queued entry instead of one entry per token.
  private fun track(
    requestTokens: List<String>,
    action: Action,
    messageStateChange: MessageStateChange
  ) {
    // An empty token list adds nothing to the queue, so a call with no tokens is dropped silently
    // instead of creating an empty task.
    if (requestTokens.isNotEmpty()) {
      tasksQueue.add(
          MessageUnitBulkResolutionTask(
              requestTokens = requestTokens,
              action = action,
              messageStateChange = messageStateChange))
    }
  }
}
