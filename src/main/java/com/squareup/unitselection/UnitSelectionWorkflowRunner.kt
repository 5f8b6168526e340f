/*
 * Runs the unit-selection workflow in the POS container. Props arrive through startWorkflow, and
 * rendered screens are pushed onto the container stack. Every result leaves the workflow, and a
 * change of units is first passed to the output handler.
 */
package com.squareup.unitselection

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

internal class UnitSelectionWorkflowRunner @Inject constructor(
  override val workflow1: UnitSelectionWorkflow,
  private val container: PosContainer,
  private val outputHandler: UnitSelectionOutputHandler,
  viewFactory: UnitSelectionViewBuilder

) : DynamicPropsWorkflowV2Runner<UnitSelectionProps, UnitSelectionOutput>(
  NAME,
  container.nextHistory(),
  viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are tied to the new scope, so they end when it exits.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    onResult().subscribeWith(newScope) { result ->
      if (result is UnitSelectionOutput.UnitSelectionChanged) {
        outputHandler.onUnitSelectionUpdated(result.units)
      }
      // Runs for every result, including those other than UnitSelectionChanged, so the workflow is
      // always left after it reports.
      container.goBackPastWorkflow(NAME)
    }
  }

  fun startWorkflow(props: UnitSelectionProps) {
    // Props are set before ensureWorkflow so the workflow starts with these values.
    setProps(props)
    ensureWorkflow()
  }

  companion object {
    val NAME: String = UnitSelectionWorkflowRunner::class.java.name
    internal fun get(scope: MortarScope): UnitSelectionWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
