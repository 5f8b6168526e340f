/*
 * Runs a two-step cancellation flow: first the child MaybeCancelBizbankWorkflow, then, only after
 * it reports success, the lazily obtained SubmitFeedbackWorkflow. The current step is the workflow
 * state, and action handlers on each child's output move it forward. Any non-success output from
 * the first child ends the flow with BackFromCancelChecking, and any output from the feedback
 * child ends it with FinishedCancelChecking. The state is saved to and restored from snapshots as
 * a Parcelable.
 */
package com.squareup.balance.squarecard.home.checking

import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackWorkflow
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankProps
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankWorkflow
import com.squareup.balance.squarecard.home.checking.CancelCheckingOutput.BackFromCancelChecking
import com.squareup.balance.squarecard.home.checking.CancelCheckingOutput.FinishedCancelChecking
import com.squareup.balance.squarecard.home.checking.CancelCheckingState.CancelingBizbank
import com.squareup.balance.squarecard.home.checking.CancelCheckingState.SubmittingFeedback
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

internal class CancelCheckingWorkflow @Inject constructor(
  private val cancelBizbank: MaybeCancelBizbankWorkflow,
  private val submitFeedbackWorkflow: Lazy<SubmitFeedbackWorkflow>
) : StatefulWorkflow<Unit, CancelCheckingState, CancelCheckingOutput, Screen<*, *>>() {

  override fun initialState(props: Unit, snapshot: Snapshot?): CancelCheckingState {
    // A restored snapshot resumes the saved step; with no snapshot, the flow starts at
    // CancelingBizbank.
    return snapshot?.toParcelable<CancelCheckingState>() ?: CancelingBizbank
  }

  override fun render(
    renderProps: Unit,
    renderState: CancelCheckingState,
    context: RenderContext
  ): Screen<*, *> = when (renderState) {
    CancelingBizbank -> {
      context.renderChild(
        cancelBizbank,
        MaybeCancelBizbankProps(
          DeactivationReason.Generic,
          true,
          true
        )
      ) {
        action {
          when (it) {
            // Every outcome other than ExitWithSuccess reports back to the parent without changing
            // state.
            MaybeCancelBizbankOutput.ExitWithoutAction,
            MaybeCancelBizbankOutput.ExitWithFailure,
            MaybeCancelBizbankOutput.Aborted -> {
              // We didn't cancel, we want to back out.
              setOutput(BackFromCancelChecking)
            }
            MaybeCancelBizbankOutput.ExitWithSuccess -> {
              // Only success moves on; the next render then shows the feedback child instead of
              // the cancel child.
              state = SubmittingFeedback
            }
          }
        }
      }.asLegacyScreen()
    }
    SubmittingFeedback -> {
      // The Lazy provider defers creating the feedback workflow until this step is first rendered,
      // and the child's output value is ignored.
      context.renderChild(
        submitFeedbackWorkflow.get(),
        FeedbackSource.BALANCE_DEACTIVATION
      ) {
        action {
          setOutput(FinishedCancelChecking)
        }
      }
    }
  }

  /**
   * Pairs with initialState: the Parcelable state is written out so the same step can be restored.
   */
  override fun snapshotState(state: CancelCheckingState): Snapshot {
    return state.toSnapshot()
  }
}
