package com.squareup.messages.ui.conversation.renderers

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.toolbar.OverflowButton
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

/**
 * The title comes from the props when they carry one, otherwise from the state's conversation
 * display name, so a name known up front shows before the conversation loads.
 */
internal fun maybeToolbarTitleFor(
  props: ConversationProps,
  state: ConversationState
): TextModel<CharSequence>? {
  return when (props) {
    is ConversationProps.ConversationWithCustomerToken -> {
      when (props.customerName) {
        null -> null
        else -> FixedText(props.customerName)
      }
    }
    is ConversationProps.ConversationWithTranscriptId,
    is ConversationProps.ConversationWithSummary -> {
      // Only a summary carries a display name; a transcript id yields null here and falls through
      // to the state's name.
      if (props is ConversationProps.ConversationWithSummary) props.summary.displayName else null
    }
  } ?: state.conversationDisplayName
}

private val ConversationState.conversationDisplayName: TextModel<CharSequence>?
  get() = when (this) {
    is ConversationState.FetchingInitialUtterances -> conversation.displayName
    is ConversationState.ShowingUtterances -> conversation.displayName
    is ConversationState.FetchingMediumsForNewConversation -> conversation.displayName
    is ConversationState.ShowingLoadingError -> previousState.conversationDisplayName
    is ConversationState.FetchingConversationWithTranscriptId,
    is ConversationState.FetchingConversationWithCustomerToken -> null
  }

internal val ConversationState.rightButton: ToolbarButton
  get() = when {
    // The overflow button appears only while utterances are shown and at least one overflow action
    // exists.
    this is ConversationState.ShowingUtterances &&
        overflowActions.isNotEmpty() -> {
      OverflowButton
    }
    else -> ToolbarButton.NoButton
  }

/**
 * Any medium other than SMS, email or Facebook throws IllegalStateException, so callers must pass
 * only those three.
 */
internal fun mediumDescriptionFor(currentMedium: Medium): Int =
  when (currentMedium) {
    Medium.SMS -> R.string.disabled_message_input_medium_description_sms
    Medium.EMAIL -> R.string.disabled_message_input_medium_description_email
    Medium.FACEBOOK -> R.string.disabled_message_input_medium_description_facebook
    else -> error("can't describe medium: $currentMedium")
  }
