/*
 * Handles the result of sending a message, but only while the conversation is in ShowingUtterances
 * state. It adds any returned transcript id to the conversation and picks a dialog for actionable
 * errors. For rate-limited or blocked sends it also removes or fails the pending utterance. On
 * success it records analytics and caches the updated conversation summary. All of this is written
 * as one new state that also requests a fresh fetch of the latest utterances. In any other state
 * nothing changes, and the event is logged as unsafe under name.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.SendMessageResult
import com.squareup.messages.SendMessageResult.SendMessageError
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.BlockedBySeller
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.RateLimited
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.RequiresSMSMarketingConsent
import com.squareup.messages.SendMessageResult.SendMessageSuccess
import com.squareup.messages.ui.common.views.MessagesModal
import com.squareup.messages.ui.common.views.scrollToLatest
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationSendingState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.HasSending
import com.squareup.messages.ui.conversation.state.fetchAgain
import com.squareup.messages.ui.conversation.util.ConversationSummaries
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class HandleSendMessageResultOutputHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val result: SendMessageResult,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Unit> {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    // SafeUpdater is kept only when isSafe() is true, so in any other state the run block below is
    // skipped and handled stays null.
    val safeUpdater =
      WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
        .takeIf { it.isSafe() }
    val handled = safeUpdater?.run {
      var newTranscriptIds = currentState.conversation.transcriptIds
      // A null transcriptId leaves the ids untouched; toSet() keeps an id already present from
      // being counted twice.
      result.transcriptId?.let {
        newTranscriptIds = (newTranscriptIds + it).toSet()
      }
      val updatedConversation =
        currentState.conversation.copy(transcriptIds = newTranscriptIds)
      // Only SendMessageError carries an actionableError, so success or a non-actionable error
      // gives null and falls to else, which keeps the current dialog.
      val newDialogState = when ((result as? SendMessageError)?.actionableError) {
        RequiresSMSMarketingConsent -> {
          conversationActionFactory.analytics.viewMessagesModal(modal = MessagesModal.LooksLikeMarketing)
          ConversationDialogState.ConfirmRequestSMSMarketingConsent
        }
        RateLimited -> {
          ConversationDialogState.SendMessageRateLimitedError
        }
        BlockedBySeller -> {
          ConversationDialogState.SendMessageBlockedBySellerError
        }
        else -> currentState.dialogState
      }
      var newSendingState = currentState.sendingState
      var newUtterances = currentState.utterances
      var newScrollPosition = currentState.scrollPosition
      var finalConversation = updatedConversation

      // This second when only changes utterances and sending state; RequiresSMSMarketingConsent
      // and other errors leave them as they were.
      if (result is SendMessageError) {
        when (result.actionableError) {
          is RateLimited -> {
            // Precondition: a send must be in flight (HasSending), otherwise error() throws
            // IllegalStateException with this message.
            val failedUtterance = (
                newSendingState as? HasSending
                )?.sending ?: error(
              "there should be a sendingUtterance when handling SendMessage result"
            )
            // The utterance is removed and re-added with FAILED status, so it stays in the list
            // but moves to the end, marked failed.
            newUtterances -= failedUtterance
            val failedUtteranceToDisplay = failedUtterance.copy(
              sendStatus = Utterance.SendStatus.FAILED
            )
            newUtterances += failedUtteranceToDisplay
            newScrollPosition = newScrollPosition.scrollToLatest()
            newSendingState = ConversationSendingState.NotSending
          }
          is BlockedBySeller -> {
            val failedUtterance = (
                newSendingState as? HasSending
                )?.sending ?: error(
              "there should be a sendingUtterance when handling SendMessage result"
            )
            // Unlike RateLimited, a blocked message is dropped from the list entirely rather than
            // shown as failed.
            newUtterances -= failedUtterance
            newScrollPosition = newScrollPosition.scrollToLatest()
            newSendingState = ConversationSendingState.NotSending
          }
          else -> Unit
        }
      } else if (result is SendMessageSuccess) {
        // Success requires currentMedium to be set and present as a key in
        // mediumsWithConsentStatus; otherwise !! or getValue throws.
        val analyticsMedium = currentState.currentMedium!!
        val analyticsConsentType = with(conversationActionFactory) {
          currentState.mediumsWithConsentStatus.getValue(analyticsMedium).asAnalyticsConsentType()
        }
        conversationActionFactory.analytics.sendMessage(
          customerId = with(ConversationSummaries) { updatedConversation.customerToken },
          utteranceId = (currentState.sendingState as? HasSending)?.sending?.id,
          transcriptId = result.transcriptId,
          conversationId = updatedConversation.id,
          consentType = analyticsConsentType,
          checkoutLinkId = null,
          medium = analyticsMedium
        )

        // The sent preview model replaces the conversation's preview and the result is stored in
        // the summary cache.
        finalConversation = updatedConversation.copy(previewModel = result.sentPreviewModel)
        conversationActionFactory.conversationSummaryCache.put(finalConversation)
      }

      // Once nothing is left in the sending queue, stop sending.
      val newSendingStateWithResetEffects = if ((newSendingState as? HasSending)?.queue?.isEmpty() == true) ConversationSendingState.NotSending else newSendingState

      // fetchAgain() runs for every result, success or error, so the latest utterances are fetched
      // again after each send.
      state = currentState.copy(
        conversation = finalConversation,
        utterances = newUtterances,
        scrollPosition = newScrollPosition,
        sendingState = newSendingStateWithResetEffects,
        fetchLatestUtterancesWorkerKeys = currentState.fetchLatestUtterancesWorkerKeys.fetchAgain(),
        dialogState = newDialogState
      )
    }
    // run yields Unit once the state is written, so null here only means the state check failed.
    if (handled == null) {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
