/*
 * Runs the projects history workflow inside the POS container. It maps each rendering into layered
 * body and card screens and pushes them onto the container. When the workflow emits its result,
 * the runner navigates back past itself, and entering a scope also marks the applet as selected.
 */
package com.squareup.projects

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.toPosScreen
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class, boundType = ProjectsAppletWorkflowRunner::class)
internal class RealProjectsAppletWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val applet: ProjectsApplet,
  workflow: ProjectsHistoryWorkflow
) : WorkflowV2Runner<Unit>(NAME, container.nextHistory()),
    ProjectsAppletWorkflowRunner {

  /**
   * Split renderings into the BODY and CARD layers so that card screens stack above the body.
   */
  override val workflow1: Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>> =
    workflow.mapRendering { it.toPosScreen(PosLayering.BODY, PosLayering.CARD) }

  override fun startWorkflow() {
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope, so they end when that scope is destroyed.
    onUpdateScreens().subscribeWith(newScope, container::pushLayeredStack)
    // Any workflow output closes the flow by popping history back past the entries under NAME.
    onResult().subscribeWith(newScope) { container.goBackPastWorkflow(NAME) }

    applet.select()
  }

  companion object {
    val NAME: String = ProjectsAppletWorkflowRunner::class.java.name
  }
}
