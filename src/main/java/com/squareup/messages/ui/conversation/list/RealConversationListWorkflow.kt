/*
 * Drives the conversation list as a stateful workflow that starts loading, or resumes from a
 * parcel-encoded snapshot, and moves between loading, displaying and error states. Each render
 * pass picks work by state: loading starts the first-page worker and shows a spinner, displaying
 * runs reload, pagination and summary-update workers before the renderer builds the list, and
 * error hands off to the renderer. When the selection in the props moves away from a conversation
 * that has no transcripts, that conversation is dropped from the displayed set. A top-level helper
 * replaces or inserts a summary by identity and re-sorts the set.
 */
package com.squareup.messages.ui.conversation.list

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.isSameIdentityAs
import com.squareup.messages.model.sortedConversations
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet.Messages
import com.squareup.messages.ui.common.opens.MessagesScreen.ConversationsList
import com.squareup.messages.ui.common.views.MessagesLoadingRendering
import com.squareup.messages.ui.conversation.list.renderer.ConversationListRenderer
import com.squareup.messages.ui.conversation.list.state.ConversationListState
import com.squareup.messages.ui.conversation.list.state.ConversationListState.DisplayingConversations
import com.squareup.messages.ui.conversation.list.state.ConversationListState.DisplayingError
import com.squareup.messages.ui.conversation.list.state.ConversationListState.LoadingInitialConversations
import com.squareup.messages.ui.conversation.list.workers.ConversationListWorkerFactory
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket.ACTIVE
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ConversationListWorkflow::class)
class RealConversationListWorkflow @Inject constructor(
  private val analytics: MessagesAnalytics,
  private val renderer: ConversationListRenderer,
  private val workerFactory: ConversationListWorkerFactory
) : StatefulWorkflow<ConversationListProps, ConversationListState, ConversationListOutput,
  LayerRendering>(), ConversationListWorkflow {

  override fun initialState(
    props: ConversationListProps,
    snapshot: Snapshot?
  ): ConversationListState {
    // An empty snapshot is treated like no snapshot at all.
    return snapshot?.let {
      it.bytes.takeIf { bytes -> bytes.size > 0 }?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // The bytes are copied into a fresh parcel, then the position is rewound to zero, because
        // reading without the rewind would start after the data just written.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The non-null assertion throws if the parcel decodes to null; the class loader comes from
        // the Snapshot class.
        val result = parcel.readParcelable<ConversationListState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        result
      }
    } ?: LoadingInitialConversations
  }

  /**
   * Only a displaying state can be reshaped by a selection change; every other state, and a
   * selection change that needs no pruning, falls through to the base implementation.
   */
  override fun onPropsChanged(
    old: ConversationListProps,
    new: ConversationListProps,
    state: ConversationListState
  ): ConversationListState {
    if (state is DisplayingConversations) {
      val newState =
        handleSelectedConversationChanged(old.selectedConversation, new.selectedConversation, state)
      if (newState != null) {
        return newState
      }
    }
    return super.onPropsChanged(old, new, state)
  }

  override fun render(
    renderProps: ConversationListProps,
    renderState: ConversationListState,
    context: RenderContext
  ): LayerRendering {
    return when (renderState) {
      LoadingInitialConversations -> {
        workerFactory.runFirstPageWorker(renderProps, context)
        MessagesLoadingRendering
      }
      is DisplayingConversations -> {
        if (renderProps.bucket == ACTIVE) {
          // Keyed by the screen's analytics name, so the side effect starts once while the active
          // bucket stays displayed, not on every render pass.
          context.runningSideEffect("Open ${ConversationsList.analyticsName}") {
            analytics.openMessagesScreen(Messages, ConversationsList)
          }
        }
        // The reload worker runs only while the state flags a reload in progress.
        if (renderState.isReloadingConversations) {
          workerFactory.runReloadConversationsWorker(renderProps, renderState, context)
        }
        // Pagination and list-summary updates are rendered on every displaying pass.
        workerFactory.runPaginationWorker(renderState.paginationState, context)
        workerFactory.runListSummaryUpdateWorker(context)
        renderer.renderListOrEmpty(renderProps, renderState, context)
      }
      is DisplayingError -> renderer.renderError(context)
    }
  }

  override fun snapshotState(state: ConversationListState): Snapshot = state.toSnapshot()

  private fun handleSelectedConversationChanged(
    oldSelectedConversation: ConversationSummary?,
    newSelectedConversation: ConversationSummary?,
    currentState: DisplayingConversations
  ): DisplayingConversations? {
    // If the conversation that was previously selected is no longer selected,
    // and doesn't have any attached transcripts, remove it from the top-level list.
    val removeFromList = oldSelectedConversation != null &&
        !oldSelectedConversation.isSameIdentityAs(newSelectedConversation) &&
        !oldSelectedConversation.hasTranscripts()

    // Example: old selection A with no transcript ids and new selection B, so A is subtracted from
    // the set; if B matches A's identity or A has transcripts, null is returned.
    return if (removeFromList) {
      currentState.copy(
          conversations = currentState.conversations - oldSelectedConversation!!
      )
    } else {
      null
    }
  }

  private fun ConversationSummary?.hasTranscripts(): Boolean {
    // A null receiver or null or empty transcript ids all count as having no transcripts.
    return this?.transcriptIds.isNullOrEmpty().not()
  }
}

/**
 * Example: given {A1, B} and a summary A2 with A1's identity, A1 is removed, A2 is added and the
 * result is re-sorted; with no identity match, the summary is simply added.
 */
fun Set<ConversationSummary>.updateOrInsert(summary: ConversationSummary): Set<ConversationSummary> {
  return toMutableSet().apply {
    // Only the first identity match found is removed.
    find { it.isSameIdentityAs(summary) }?.let { remove(it) }
    add(summary)
  }.sortedConversations()
}
