/*
 * Runs the TimecardsWorkflow once per activity scope and connects it to the PosContainer. On
 * entering a Mortar scope, each rendered screen map is pushed onto the container stack, and any
 * workflow result navigates back past TimecardsWorkflowScope. start() sets Unit props and starts
 * or restarts the workflow. The runner is registered and found under its class name, so get works
 * only in scopes it registered services on.
 */
package com.squareup.ui.timecards.workflow.bootstrap

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.ui.timecards.workflow.TimecardsLegacyViewBuilder
import com.squareup.ui.timecards.workflow.TimecardsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(ActivityScope::class)
class TimecardsWorkflowRunner @Inject constructor(
  private val timecardsWorkflow: TimecardsWorkflow,
  private val container: PosContainer,
  viewBuilder: TimecardsLegacyViewBuilder
) : DynamicPropsWorkflowV2Runner<Unit, Unit>(
    serviceName = NAME,
    nextHistory = container.nextHistory(),
    viewBuilder = viewBuilder
), PosWorkflowRunner<Unit> {
  override val workflow1: Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
    get() = timecardsWorkflow

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Disposal is tied to newScope, so screen pushes stop once that scope exits.
    onUpdateScreens().subscribe {
      container.pushStack(it)
    }.disposeOnExit(newScope)

    // The result value is ignored; any output ends the flow by leaving the timecards scope.
    onResult().subscribeWith(newScope) {
      container.goBackPast(TimecardsWorkflowScope::class.java)
    }
  }

  fun start() {
    props = Unit
    startOrRestart()
  }

  fun isWorkflowRunning() = isRunning

  companion object {
    private val NAME = TimecardsWorkflowRunner::class.java.name

    /**
     * Uses the same class-name key passed as serviceName, so this resolves only where
     * registerServices was called on the scope.
     */
    fun get(scope: MortarScope): TimecardsWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
