/*
 * Runs the assign-unit-to-variation workflow inside the POS container. Each workflow rendering is
 * mapped to layered POS screens and pushed onto the container stack as it updates. Each result
 * goes to the result handler, and then the container navigates back past the assign-unit scope.
 * Both subscriptions are bound to the Mortar scope. Callers pass props through
 * updateAssignUnitToVariationProps and start the workflow with startWorkflow.
 */
package com.squareup.ui.items.unit

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.Workflow
import com.squareup.workflow.mapRendering
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject
import mortar.MortarScope

internal class RealAssignUnitToVariationWorkflowRunner @Inject constructor(
  viewFactory: AssignUnitToVariationViewBuilder,
  private val container: PosContainer,
  private val resultHandler: AssignUnitToVariationWorkflowResultHandler,
  private val assignUnitToVariationWorkflow: AssignUnitToVariationWorkflow,
  private val layoutConfig: AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration
) : DynamicPropsWorkflowV2Runner<AssignUnitToVariationProps, AssignUnitToVariationOutput>(
    AssignUnitToVariationWorkflowRunner.NAME, container.nextHistory(), viewFactory
  ), AssignUnitToVariationWorkflowRunner {

  override val workflow: Workflow<AssignUnitToVariationProps, AssignUnitToVariationOutput, Map<PosLayering, Screen<*, *>>>
    get() {
      // Each rendering becomes a layering-to-screen map, built with the configured rendering mode
      // and CARD_OVER_SHEET.
      return assignUnitToVariationWorkflow.mapRendering {
        it.toPosScreen(
            layoutConfig.renderingMode,
            PosLayering.CARD_OVER_SHEET
        )
      }
    }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are disposed when newScope exits, so no screen push or result handling
    // outlives the scope.
    onUpdateScreens().subscribe { container.pushStack(it) }
        .disposeOnExit(newScope)

    onResult()
        .subscribe { onUnitAssigned(it) }
        .disposeOnExit(newScope)
  }

  override fun updateAssignUnitToVariationProps(props: AssignUnitToVariationProps) = setProps(props)
  override fun startWorkflow() = ensureWorkflow()

  private fun onUnitAssigned(result: AssignUnitToVariationOutput) {
    resultHandler.onUnitAssignedToVariation(result.selectedUnitId, result.createdUnits)
    // The handler runs before this navigation, so the unit choice is delivered before the flow's
    // screens are removed.
    container.goBackPast(AssignUnitToVariationScope::class.java)
  }
}
