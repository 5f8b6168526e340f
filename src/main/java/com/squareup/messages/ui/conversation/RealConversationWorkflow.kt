/*
 * Runs the conversation screen as a stateful workflow. The starting state is either restored from
 * a parcelled snapshot or derived from the props. Each render combines a main rendering with
 * sheet, card-over-sheet and dialog layers, each produced by a separate renderer from the same
 * state and context. snapshotState writes the state that initialState later reads back, so both
 * must agree on the Parcelable format of ConversationState.
 */
package com.squareup.messages.ui.conversation

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.mapOfNotNull
import com.squareup.messages.ui.conversation.ConversationProps.ConversationWithCustomerToken
import com.squareup.messages.ui.conversation.ConversationProps.ConversationWithSummary
import com.squareup.messages.ui.conversation.ConversationProps.ConversationWithTranscriptId
import com.squareup.messages.ui.conversation.renderers.ConversationCardRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationDialogRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationMainRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationSheetRenderer
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithCustomerToken
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithTranscriptId
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingInitialUtterances
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingMediumsForNewConversation
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ConversationWorkflow::class)
class RealConversationWorkflow @Inject constructor(
  private val mainRenderer: ConversationMainRenderer,
  private val sheetRenderer: ConversationSheetRenderer,
  private val cardRenderer: ConversationCardRenderer,
  private val dialogRenderer: ConversationDialogRenderer
) : StatefulWorkflow<ConversationProps, ConversationState, ConversationOutput, ConversationRendering>(),
    ConversationWorkflow {

  /**
   * A null snapshot or one with zero bytes falls through to props.asState(), so a fresh start and
   * an empty snapshot behave alike.
   */
  override fun initialState(
    props: ConversationProps,
    snapshot: Snapshot?
  ): ConversationState =
    snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          // Restore the parcelled state from the snapshot bytes.
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be reset to 0
          // before reading or nothing would be found.
          parcel.setDataPosition(0)
          // The double-bang throws if the parcel yields null, rather than silently starting from
          // the props. The parcel is recycled only after a successful read.
          parcel.readParcelable<ConversationState>(Snapshot::class.java.classLoader)!!
              .also { parcel.recycle() }
        }
        ?: props.asState()

  /**
   * The layer map keys are SHEET, CARD_OVER_SHEET and DIALOG, built through mapOfNotNull from each
   * renderer's result.
   */
  override fun render(
    renderProps: ConversationProps,
    renderState: ConversationState,
    context: RenderContext
  ): ConversationRendering =
    ConversationRendering(
        mainRenderer.createMainRendering(renderProps, renderState, context),
        mapOfNotNull(
            PosLayering.SHEET to sheetRenderer.renderSheetLayer(renderState, context),
            PosLayering.CARD_OVER_SHEET to
                cardRenderer.renderCardOverSheetLayer(renderState, context),
            PosLayering.DIALOG to dialogRenderer.renderDialogLayer(renderState, context)
        )
    )

  /**
   * Produces the bytes that initialState unmarshalls when the workflow is restored.
   */
  override fun snapshotState(state: ConversationState) =
    state.toSnapshot()
}

/**
 * Maps each props variant to the fetch state it starts in. The when has no else branch, so it
 * compiles only while these three cases cover every ConversationProps subtype.
 */
internal fun ConversationProps.asState(): ConversationState {
  return when (this) {
    is ConversationWithCustomerToken    ->
      FetchingConversationWithCustomerToken(customerToken)
    is ConversationWithTranscriptId     ->
      FetchingConversationWithTranscriptId(transcriptId)
    is ConversationWithSummary          -> {
      // A summary with no transcript ids starts by fetching mediums for a new conversation. For
      // example, transcriptIds [] gives FetchingMediumsForNewConversation, while a single id gives
      // FetchingInitialUtterances.
      if (summary.transcriptIds.isEmpty()) {
        FetchingMediumsForNewConversation(summary)
      } else {
        FetchingInitialUtterances(summary)
      }
    }
  }
}
