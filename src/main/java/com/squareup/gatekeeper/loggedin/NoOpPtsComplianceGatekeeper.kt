/*
 * Fills the PTS compliance gatekeeper binding with a workflow that has no real state and never
 * shows a screen, so the logged-in gatekeeper chain finds nothing to display at this step. One
 * instance is kept per activity scope.
 */
package com.squareup.gatekeeper.loggedin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateful
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

/**
 * No-op implementation for PtsComplianceGatekeeper; it always renders nothing.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class NoOpPtsComplianceGatekeeper @Inject constructor() : PtsComplianceGatekeeper {

  override fun asStatefulWorkflow(): StatefulWorkflow<Any, Unit, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?> {
    // Unit is the only state, and the render lambda ignores both props and state and returns null.
    return Workflow.stateful(Unit) { _, _ -> null }
  }
}
