/*
 * Implements the assign-employee runner by wrapping the injected AssignStaffWorkflow. Its
 * renderings are mapped into screens keyed by PosLayering. Each screen update is pushed onto the
 * PosContainer stack while the runner's scope lives, and each output is forwarded to
 * AssignEmployeeLegacyOutputs. start must supply props before the workflow is ensured.
 */
package com.squareup.configure.item.employee

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.toPosScreen
import com.squareup.mortar.subscribeWith
import com.squareup.staff.assign.AssignStaffOutput
import com.squareup.staff.assign.AssignStaffProps
import com.squareup.staff.assign.AssignStaffViewBuilder
import com.squareup.staff.assign.AssignStaffWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import mortar.MortarScope
import javax.inject.Inject

/**
 * The real implementation of [AssignEmployeeWorkflowRunner]: a [DynamicPropsWorkflowV2Runner]
 * around an [AssignStaffWorkflow].
 */
internal class `RealAssignEmployeeWorkflowRunner` @Inject constructor(
  viewFactory: AssignStaffViewBuilder,
  assignStaffWorkflow: AssignStaffWorkflow,
  private val container: PosContainer,
  private val legacyOutputs: AssignEmployeeLegacyOutputs
) : DynamicPropsWorkflowV2Runner<AssignStaffProps, AssignStaffOutput>(
    AssignEmployeeWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
),
    AssignEmployeeWorkflowRunner {

  /**
   * Main content always uses the card layer. The modal's layer depends on its screen type, and
   * persistence is turned off for the resulting screens.
   */
  override val workflow1: Workflow<AssignStaffProps, AssignStaffOutput, Map<PosLayering, Screen<*, *>>> =
    assignStaffWorkflow.mapRendering { rendering ->
      val defaultLayering = PosLayering.CARD
      val modal = rendering[MainAndModal.MODAL]
      // A MarketScreen modal stays on the card layer. Any other modal, or no modal at all (data is
      // then null), gets the dialog layer.
      val fullModalLayering = if (modal?.data is MarketScreen) {
        PosLayering.CARD
      } else {
        PosLayering.DIALOG
      }
      rendering.toPosScreen(defaultLayering, fullModalLayering).withPersistence(false)
    }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Each screen update replaces the container's stack through pushStack. Both subscriptions are
    // bound to newScope.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    // Results are not handled here; each one is passed to legacyOutputs for the legacy screens to
    // consume.
    onResult().subscribeWith(newScope) { output ->
      legacyOutputs.emitOutput(output)
    }
  }

  override fun start(initialProps: AssignStaffProps) {
    // Props are set before ensureWorkflow, so the workflow starts from these props rather than
    // from none.
    setProps(initialProps)
    ensureWorkflow()
  }
}
