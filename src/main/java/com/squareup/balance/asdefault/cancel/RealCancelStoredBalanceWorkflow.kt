/*
 * Runs the stored-balance cancel flow as a state machine in which each state renders one child
 * workflow and maps that child's output to the next state or to this workflow's output. It starts
 * at DisplayingConfirmDialog. Confirm moves to CancellingSquareCard, and ExitWithoutCancelling
 * emits Exit. The updating child's result moves the flow to CancellingSuccess or
 * CancellingFailure, which end it with FinishSuccessfully or FinishWithError. The current state is
 * parceled into each snapshot so the flow resumes where it left off.
 */
package com.squareup.balance.asdefault.cancel

import android.os.Parcel
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceOutput.Exit
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceOutput.FinishSuccessfully
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceOutput.FinishWithError
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceState.CancellingFailure
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceState.CancellingSquareCard
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceState.CancellingSuccess
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceState.DisplayingConfirmDialog
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class RealCancelStoredBalanceWorkflow @Inject constructor(
  private val cancelStoredBalanceUpdatingWorkflow: CancelStoredBalanceUpdatingWorkflow,
  private val cancelStoredBalanceConfirmWorkflow: CancelStoredBalanceConfirmWorkflow,
  private val cancelStoredBalanceSuccessWorkflow: CancelStoredBalanceSuccessWorkflow,
  private val cancelStoredBalanceErrorWorkflow: CancelStoredBalanceErrorWorkflow
) : StatefulWorkflow<Unit, CancelStoredBalanceState, CancelStoredBalanceOutput, Map<PosLayering, Screen<*, *>>>(),
  CancelStoredBalanceWorkflow {

  // Restores the state parceled by snapshotState; an empty snapshot starts over.
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CancelStoredBalanceState =
    snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      // Copies the snapshot bytes into the pooled parcel; unmarshall leaves the read position at
      // the end of the data.
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Rewinds to the start so readParcelable reads the state from the first byte rather than
      // past the end.
      parcel.setDataPosition(0)
      val restored =
        parcel.readParcelable<CancelStoredBalanceState>(Snapshot::class.java.classLoader)!!
      // The parcel goes back to the pool only after the state has been fully read out of it.
      parcel.recycle()
      restored
    } ?: DisplayingConfirmDialog

  override fun render(
    renderProps: Unit,
    renderState: CancelStoredBalanceState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    return when (renderState) {
      DisplayingConfirmDialog -> {
        val screen = context.renderChild(cancelStoredBalanceConfirmWorkflow) {
          when (it) {
            CancelStoredBalanceConfirmOutput.Confirm -> action {
              state = CancellingSquareCard
            }
            CancelStoredBalanceConfirmOutput.ExitWithoutCancelling -> action {
              setOutput(Exit)
            }
          }
        }
        // Wraps the child's screen as a dialog layer so this branch yields the layer-keyed map
        // that render must return.
        screen.toPosLayer(PosLayering.DIALOG)
      }
      CancellingSquareCard -> {
        val screen = context.renderChild(cancelStoredBalanceUpdatingWorkflow) {
          when (it) {
            CancelStoredBalanceUpdatingOutput.FinishedSuccessfully -> action {
              state = CancellingSuccess
            }
            CancelStoredBalanceUpdatingOutput.FinishedWithError -> action {
              state = CancellingFailure
            }
          }
        }
        screen.toPosLayer(PosLayering.DIALOG)
      }
      CancellingSuccess -> {
        val screen = context.renderChild(cancelStoredBalanceSuccessWorkflow) {
          // Any output from the success child ends the flow; its value is not inspected.
          action {
            setOutput(FinishSuccessfully)
          }
        }
        screen.toPosLayer(PosLayering.DIALOG)
      }
      CancellingFailure -> {
        // The error child's rendering is returned as is, already keyed by layer, with no
        // toPosLayer wrapping.
        context.renderChild(cancelStoredBalanceErrorWorkflow) {
          action {
            setOutput(FinishWithError)
          }
        }
      }
    }
  }

  override fun snapshotState(state: CancelStoredBalanceState): Snapshot {
    // Parcels the state into bytes that initialState unmarshalls back into the same state.
    return state.toSnapshot()
  }
}
