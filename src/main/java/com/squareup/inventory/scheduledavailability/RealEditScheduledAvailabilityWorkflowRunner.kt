/*
 * Runs the edit workflow inside its Mortar scope. It pushes each rendered layered stack to the
 * container and hands results to the stored handler. startWorkflow must run before any result
 * arrives, because resultHandler is lateinit.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject
import mortar.MortarScope

class RealEditScheduledAvailabilityWorkflowRunner @Inject constructor(
  override val workflow1: EditScheduledAvailabilityWorkflow,
  private val container: PosContainer,
  viewFactory: EditScheduledAvailabilityViewBuilder
) : DynamicPropsWorkflowV2Runner<EditScheduledAvailabilityProps, EditScheduledAvailabilityOutput>(
    EditScheduledAvailabilityWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory as PosViewBuilder
), EditScheduledAvailabilityWorkflowRunner {
  private lateinit var resultHandler: EditScheduledAvailabilityWorkflowRunner.ResultHandler

  override fun startWorkflow(
    props: EditScheduledAvailabilityProps,
    resultHandler: EditScheduledAvailabilityWorkflowRunner.ResultHandler
  ) {
    // Props are set before ensureWorkflow is called, so the workflow has them when it starts.
    this.props = props
    this.resultHandler = resultHandler
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope) { container.pushLayeredStack(it) }
    onResult().subscribeWith(newScope) { result ->
      when (result) {
        is EditScheduledAvailabilityOutput.UpdateSchedule ->
          resultHandler.onUpdateScheduledAvailability(result.soldOutExpirationTime)
        // A cancel reports nothing to the handler.
        EditScheduledAvailabilityOutput.Cancel -> Unit
      }.exhaustive

      // Runs for both outputs, so the container always leaves this workflow's screens once a
      // result arrives.
      container.goBackPastWorkflow(EditScheduledAvailabilityWorkflowRunner.NAME)
    }
  }
}
