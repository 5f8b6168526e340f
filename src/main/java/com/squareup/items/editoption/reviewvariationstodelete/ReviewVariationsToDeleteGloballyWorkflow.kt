/*
 * Drives the review-variations-to-delete screen with a single state and no use of props. render
 * shows the screen in the BODY layer. A back press sends Exit, which ends the workflow by emitting
 * an output whose value is null. The state is stored as a parcelable snapshot and read back from
 * it on restore.
 */
package com.squareup.items.editoption.reviewvariationstodelete

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ReviewVariationsToDeleteGloballyWorkflow @Inject constructor() :
  StatefulWorkflow<ReviewVariationsToDeleteGloballyProps, ReviewVariationsToDeleteGloballyState, ReviewVariationsToDeleteGloballyOutput, Map<PosLayering, Screen<*, *>>>() {

  sealed class Action : WorkflowAction<ReviewVariationsToDeleteGloballyProps, ReviewVariationsToDeleteGloballyState, ReviewVariationsToDeleteGloballyOutput>() {
    object Exit : Action() {
      override fun Updater.apply() {
        // Exit changes no state and only emits output, so the parent workflow decides what comes
        // next.
        setOutput(ReviewVariationsToDeleteGloballyOutput())
      }
    }
  }

  override fun initialState(
    props: ReviewVariationsToDeleteGloballyProps,
    snapshot: Snapshot?
  ): ReviewVariationsToDeleteGloballyState {
    // With no snapshot, or one that parcels to null, the workflow starts in DefaultState.
    return snapshot?.toParcelable() ?: ReviewVariationsToDeleteGloballyState.DefaultState
  }

  override fun render(
    props: ReviewVariationsToDeleteGloballyProps,
    state: ReviewVariationsToDeleteGloballyState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is ReviewVariationsToDeleteGloballyState.DefaultState -> {
        // The lambda sends through the render context's actionSink, so the back press becomes an
        // Exit action handled by the workflow runtime.
        ReviewVariationsToDeleteGloballyScreen(onBack = { context.actionSink.send(Action.Exit) })
            .asLegacyScreen()
            .toPosLayer(PosLayering.BODY)
      }
    }
  }

  override fun snapshotState(state: ReviewVariationsToDeleteGloballyState): Snapshot {
    // Parcels the state, which initialState later turns back into state.
    return state.toSnapshot()
  }
}
