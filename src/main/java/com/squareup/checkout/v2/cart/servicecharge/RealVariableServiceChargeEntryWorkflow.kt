/*
 * Drives a service-charge entry flow as a state machine over the phase in
 * VariableServiceChargeEntryState: it starts in Loading, fetches the service charge for the props'
 * backing id, and passes the result to the action factory's handler. In ShowingEntry it renders
 * the amount-or-percent keypad child. The keypad's result moves the phase to Saving or Creating
 * according to the operation mode, and any other keypad output ends the flow with Canceled. Saving
 * and Creating run a worker on the stored library service charge and emit that worker's result as
 * this workflow's output.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.cart.servicecharge.EntryPhase.Creating
import com.squareup.checkout.v2.cart.servicecharge.EntryPhase.Loading
import com.squareup.checkout.v2.cart.servicecharge.EntryPhase.Saving
import com.squareup.checkout.v2.cart.servicecharge.EntryPhase.ShowingEntry
import com.squareup.checkout.v2.cart.servicecharge.actions.VariableServiceChargeActionFactory
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryProps
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.worker.ServiceChargeEntryWorkerFactory
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, VariableServiceChargeEntryWorkflow::class)
internal class RealVariableServiceChargeEntryWorkflow @Inject constructor(
  private val workerFactory: ServiceChargeEntryWorkerFactory,
  private val amountOrPercentEntryWorkflow: Lazy<AmountOrPercentEntryWorkflow>,
  private val actionFactory: VariableServiceChargeActionFactory
) : StatefulWorkflow<
  VariableServiceChargeEntryProps,
  VariableServiceChargeEntryState,
  VariableServiceChargeOutput,
  Map<PosLayering, Screen<*, *>>
  >(), VariableServiceChargeEntryWorkflow {

  /**
   * The snapshot and props are not read here, so every start, restored or not, begins in Loading
   * with default keypad props.
   */
  override fun initialState(
    props: VariableServiceChargeEntryProps,
    snapshot: Snapshot?
  ) = VariableServiceChargeEntryState(
    phase = Loading,
    keypadEntryProps = AmountOrPercentEntryProps()
  )

  override fun render(
    renderProps: VariableServiceChargeEntryProps,
    renderState: VariableServiceChargeEntryState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The phase is bound to a val so that Creating and Saving are smart-cast and their entryOutput
    // can be read.
    return when (val phase = renderState.phase) {
      Loading -> {
        // Declaring the worker on every render while in Loading keeps one running fetch rather
        // than starting a new one each pass.
        context.runningWorker(
            workerFactory.serviceChargeFetchWorker(renderProps.backingId),
            ""
          ) { serviceCharge ->
            actionFactory.handleServiceChargeLoaded(serviceCharge)
          }
        // No screens are shown while the charge loads.
        emptyMap()
      }

      ShowingEntry -> {
        // The child workflow comes from a Lazy, so it is built only when the entry keypad is first
        // rendered.
        context.renderChild(
          amountOrPercentEntryWorkflow.get(),
          renderState.keypadEntryProps
        ) { keypadEntryOutput ->
          when (keypadEntryOutput) {
            is AmountOrPercentEntryOutput.EnteredAmount, is AmountOrPercentEntryOutput.EnteredPercent -> {
              action {
                // This reads props inside the action, so the mode in effect when the keypad result
                // is applied picks the phase, and the keypad output is carried into that phase.
                val phase = when (props.operationMode) {
                  OperationMode.SAVE_TO_TRANSACTION -> Saving(keypadEntryOutput)
                  OperationMode.CREATE -> Creating(keypadEntryOutput)
                }
                state = state.copy(phase = phase)
              }
            }
            else -> {
              // Every keypad output other than an entered amount or percent emits Canceled and
              // leaves the state unchanged.
              action {
                setOutput(VariableServiceChargeOutput.Canceled)
              }
            }
          }
        }
      }

      is Creating -> {
        // The library service charge must already be set in state; the !! throws if it is null
        // when this phase renders.
        context.runningWorker(
            workerFactory.createVariableServiceChargeWorker(
              renderState.libraryServiceCharge!!,
              phase.entryOutput
            ), ""
          ) { serviceChargeAdjustment ->
            action {
              setOutput(serviceChargeAdjustment)
            }
          }
        emptyMap()
      }

      is Saving -> {
        // The same precondition as Creating applies; the saved adjustment is emitted directly as
        // this workflow's output.
        context.runningWorker(
            workerFactory.saveVariableServiceChargeWorker(
              renderState.libraryServiceCharge!!,
              phase.entryOutput
            ), ""
          ) { serviceChargeAdjustmentSaved ->
            action {
              setOutput(serviceChargeAdjustmentSaved)
            }
          }
        emptyMap()
      }
    }
  }

  /**
   * The whole state is serialized, even though initialState ignores the snapshot.
   */
  override fun snapshotState(state: VariableServiceChargeEntryState) = state.toSnapshot()
}
