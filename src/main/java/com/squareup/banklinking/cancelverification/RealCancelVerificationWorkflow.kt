/*
 * Runs the cancellation of a bank verification as a small state machine. It starts in
 * CancelingVerification, renders the canceling child, and moves to a success or failure message
 * state based on that child's output. Each state renders one child, wraps it as a legacy screen
 * and places it on the CARD layer. Success ends with VerificationCanceled, while an abort or a
 * dismissed failure ends with VerificationContinued. State is saved in snapshots so a restored
 * flow resumes at the same step.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.banklinking.CancelVerificationOutput
import com.squareup.banklinking.CancelVerificationOutput.VerificationCanceled
import com.squareup.banklinking.CancelVerificationOutput.VerificationContinued
import com.squareup.banklinking.CancelVerificationProps
import com.squareup.banklinking.CancelVerificationWorkflow
import com.squareup.banklinking.cancelverification.CancelVerificationState.CancelingVerification
import com.squareup.banklinking.cancelverification.CancelVerificationState.ShowingFailureMessage
import com.squareup.banklinking.cancelverification.CancelVerificationState.ShowingSuccessMessage
import com.squareup.banklinking.cancelverification.CancelingVerificationOutput.CancellationFailed
import com.squareup.banklinking.cancelverification.CancelingVerificationOutput.CancellationSucceeded
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Bound in activity scope as the implementation callers get when they ask for
 * CancelVerificationWorkflow.
 */
@ContributesBinding(ActivityScope::class, boundType = CancelVerificationWorkflow::class)
class RealCancelVerificationWorkflow @Inject internal constructor(
  private val cancelingVerificationWorkflow: CancelingVerificationWorkflow,
  private val cancelVerificationSuccessWorkflow: CancelVerificationSuccessWorkflow,
  private val cancelVerificationFailureWorkflow: CancelVerificationFailureWorkflow
) : StatefulWorkflow<CancelVerificationProps, CancelVerificationState, CancelVerificationOutput, Map<PosLayering, Screen<*, *>>>(),
  CancelVerificationWorkflow {

  override fun initialState(
    props: CancelVerificationProps,
    snapshot: Snapshot?
  ): CancelVerificationState {
    // With no snapshot the flow starts by canceling; otherwise the parcelled state is restored as
    // it was saved.
    return snapshot?.toParcelable() ?: CancelingVerification
  }

  override fun render(
    props: CancelVerificationProps,
    state: CancelVerificationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screen = when (state) {
      CancelingVerification -> {
        context.renderChild(
            cancelingVerificationWorkflow, props
        ) { cancelingVerificationOutput ->
          action {
            when (cancelingVerificationOutput) {
              // An abort emits output straight away and leaves the state unchanged, so the parent
              // decides what happens next.
              CancelingVerificationOutput.Aborted -> {
                setOutput(VerificationContinued)
              }
              CancellationSucceeded -> {
                this.state = ShowingSuccessMessage
              }
              is CancellationFailed -> {
                // The message is kept in the state because the failure child needs it as props on
                // each render.
                this.state = ShowingFailureMessage(cancelingVerificationOutput.failureMessage)
              }
            }
          }
        }.asLegacyScreen()
      }
      ShowingSuccessMessage -> {
        context.renderChild(cancelVerificationSuccessWorkflow) {
          action {
            // Any output from the success screen ends the flow as canceled.
            setOutput(VerificationCanceled)
          }
        }.asLegacyScreen()
      }
      is ShowingFailureMessage -> {
        context.renderChild(cancelVerificationFailureWorkflow, state.failureMessage) {
          action {
            // Dismissing the failure screen reports that verification goes on, the same as an
            // abort.
            setOutput(VerificationContinued)
          }
        }.asLegacyScreen()
      }
    }
    // Every state yields a map with a single entry on the CARD layer.
    return screen.toPosLayer(CARD)
  }

  /**
   * This pairs with toParcelable in initialState to write the current state and read it back.
   */
  override fun snapshotState(state: CancelVerificationState) = state.toSnapshot()
}
