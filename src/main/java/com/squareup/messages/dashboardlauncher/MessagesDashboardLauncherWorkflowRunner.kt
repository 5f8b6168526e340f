/*
 * Runs the launcher workflow inside the POS container. startWorkflow sets the destination as props
 * and ensures the workflow is running. On entering the scope, the runner pushes each screen update
 * onto the container stack. Any result, success or failure alike, goes back past this workflow.
 * The class name acts as the key both for looking the runner up in a scope and for leaving it.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class MessagesDashboardLauncherWorkflowRunner @Inject constructor(
  override val workflow1: MessagesDashboardLauncherWorkflow,
  private val container: PosContainer,
  viewFactory: MessagesDashboardLauncherViewBuilder
) : DynamicPropsWorkflowV2Runner<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput>(
    NAME, container.nextHistory(), viewFactory
) {

  /**
   * Stores the destination as props, then ensures the workflow is running. It returns the same
   * runner.
   */
  fun startWorkflow(props: MessagesDashboardLauncherDestination): MessagesDashboardLauncherWorkflowRunner {
    setProps(props)
    ensureWorkflow()
    return this
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    onUpdateScreens()
        .subscribeWith(scope) {
          container.pushStack(it)
        }
    onResult()
        .subscribeWith(scope) {
          // This runs for both Success and Failure, so the spinner is removed whatever the result.
          container.goBackPastWorkflow(NAME)
        }
  }

  companion object {
    private val NAME = MessagesDashboardLauncherWorkflowRunner::class.java.name

    /**
     * Finds the runner that the scope's buildScope registered under NAME.
     */
    operator fun get(scope: MortarScope): MessagesDashboardLauncherWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
