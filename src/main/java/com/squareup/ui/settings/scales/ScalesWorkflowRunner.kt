/*
 * Workflow runner that keeps ScalesWorkflow running across Android screens under a single name,
 * taking its starting history from the container. While in a scope, it pushes each rendered screen
 * stack onto the container. On a workflow result, it goes back past ScalesSettingsScope, which
 * closes scales settings.
 */
package com.squareup.ui.settings.scales

import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.scales.ScalesWorkflow
import com.squareup.scales.ScalesWorkflowViewBuilder
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Used to keep [ScalesWorkflow] alive among different Android screens
 */
class ScalesWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow1: ScalesWorkflow,
  viewFactory: ScalesWorkflowViewBuilder
) : WorkflowV2Runner<Unit>(
  NAME,
  container.nextHistory(),
  viewFactory
) {
  companion object {
    private val NAME = ScalesWorkflowRunner::class.java.name

    fun startWorkflow(
      scope: MortarScope
    ) {
      // Looks up the runner by NAME in the given scope, so ScalesSettingsScope must already have
      // registered it there.
      scope.getWorkflowRunner<ScalesWorkflowRunner>(NAME)
        .ensureWorkflow()
    }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushLayeredStack)
    // The result value is ignored; any result leaves the scales settings scope.
    onResult().subscribeWith(newScope) { container.goBackPast(ScalesSettingsScope::class.java) }
  }
}
