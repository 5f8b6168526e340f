package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Medium
import kotlinx.parcelize.Parcelize

/**
 * Where a conversation is: finding the conversation (by customer or by transcript), fetching its
 * first utterances or, for a conversation with no transcripts yet, the customer's mediums,
 * showing the utterances, or showing a loading error over the state that failed.
 */
sealed class ConversationState : Parcelable {
  @Parcelize
  data class FetchingConversationWithCustomerToken(val customerToken: String) : ConversationState()

  @Parcelize
  data class FetchingConversationWithTranscriptId(val transcriptId: Long) : ConversationState()

  @Parcelize
  data class FetchingMediumsForNewConversation(val conversation: ConversationSummary) : ConversationState()

  @Parcelize
  data class FetchingInitialUtterances(val conversation: ConversationSummary) : ConversationState()

  /** Loading failed in [previousState], which a retry goes back to. */
  @Parcelize
  data class ShowingLoadingError(val previousState: ConversationState) : ConversationState()

  /**
   * The [conversation]'s [utterances] (newest first), the medium messages go out on
   * ([currentMedium]) among the customer's [mediumsWithConsentStatus], and what is open over them
   * (sheet, card, dialog), being sent, or launched through multipass.
   */
  @Parcelize
  data class ShowingUtterances(
    val conversation: ConversationSummary,
    val bannerState: ConversationBannerState = ConversationBannerState.BannerDisabled,
    val utterances: Set<UtteranceSummary> = emptySet(),
    val nextUtterancesPageState: NextUtterancesPageState = NextUtterancesPageState.NoNextPage,
    val mediumsWithConsentStatus: Map<Medium, ConsentStatus> = emptyMap(),
    val currentMedium: Medium? = null,
    val overflowActions: List<ConversationToolbarOverflowAction> = emptyList(),
    val inputMessage: String = "",
    val sendingState: ConversationSendingState = ConversationSendingState.NotSending,
    val sendMessageInvisibleSmsConsent: Boolean = false,
    val sheetState: ConversationSheetState = ConversationSheetState.NoSheet,
    val cardState: ConversationCardState = ConversationCardState.NoCard,
    val dialogState: ConversationDialogState = ConversationDialogState.NoDialog,
    val multipassState: ConversationMultipassState = ConversationMultipassState.MultipassIdle,
    val scrollPosition: ListScrollPosition = ListScrollPosition(),
    val fetchLatestUtterancesWorkerKeys: Set<FetchLatestUtterancesWorkerKey> = emptySet(),
    val lastLatestUtterancesUpdateTime: Long = 0L,
    val timeOfLastCompletedInputAction: Long = 0L,
    val currentTimeMillis: Long = 0L
  ) : ConversationState() {
    /** The customer is being asked for SMS marketing consent, which sends no visible message. */
    val isRequestingSMSMarketingConsent: Boolean
      get() = sendMessageInvisibleSmsConsent
  }
}
