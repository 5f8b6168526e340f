/*
 * Runs the toolbar dialog workflow inside the legacy container: a bootstrap screen supplies props
 * and starts it, rendered layers are pushed onto the container, and each output is routed.
 * Selected actions are offered to the injected handlers in turn, while dismissal, or a handler
 * asking to go back, pops the container past this workflow by name. startWorkflow sets props
 * before ensureWorkflow runs, and the subscriptions started on scope entry last only as long as
 * that scope.
 */
package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.ToolbarDialogOutput
import com.squareup.common.toolbar.dialog.ToolbarDialogOutput.ActionSelected
import com.squareup.common.toolbar.dialog.ToolbarDialogOutput.Dismissed
import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.common.toolbar.dialog.ToolbarDialogViewBuilder
import com.squareup.common.toolbar.dialog.ToolbarDialogWorkflow
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler.ActionHandlerResult.GoBackPast
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler.ActionHandlerResult.Handled
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler.ActionHandlerResult.Unhandled
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PausesForLegacyWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowRunner
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.util.exhaustive
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope

class ToolbarDialogWorkflowRunner @Inject constructor(
  toolbarDialogViewFactory: ToolbarDialogViewBuilder,
  toolbarDialogWorkflow: ToolbarDialogWorkflow,
  private val container: PosContainer,
  private val actionHandlers: Set<@JvmSuppressWildcards ToolbarDialogActionHandler>,
) : DynamicPropsWorkflowV2Runner<ToolbarDialogProps, ToolbarDialogOutput>(
  serviceName = NAME,
  nextHistory = container.nextHistory(),
  viewBuilder = toolbarDialogViewFactory
),
  PosWorkflowRunner<ToolbarDialogOutput> {

  /**
   * Wraps the workflow so it pauses for legacy screens, recognising its own bootstrap screen by
   * type; this and the runner both take their history from container.nextHistory().
   */
  override val workflow1: PausesForLegacyWorkflow<ToolbarDialogProps, ToolbarDialogOutput, PosLayering> =
    PausesForLegacyWorkflow(
      initialHistory = container.nextHistory(),
      name = NAME,
      handlesBootstrapScreen = { it is ToolbarDialogBootstrapScreen },
      workflow = toolbarDialogWorkflow,
    )

  fun startWorkflow(props: ToolbarDialogProps) {
    this.props = props
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Each new set of screens is pushed onto the container's layered stack, with the subscription
    // bound to newScope.
    onUpdateScreens().subscribeWith(newScope, container::pushLayeredStack)
    onResult().asFlow().onEach(::handleOutput).launchIn(newScope.asCoroutineScope())
  }

  internal suspend fun handleOutput(output: ToolbarDialogOutput) {
    when (output) {
      is ActionSelected -> handleAction(output.action)
      Dismissed -> container.goBackPastWorkflow(NAME)
    }.exhaustive
  }

  // Offers the action to each handler in turn until one of them takes it.
  private suspend fun handleAction(action: ToolbarDialogAction) {
    for (actionHandler in actionHandlers) {
      when (actionHandler.handle(action)) {
        Handled -> return
        Unhandled -> continue
        GoBackPast -> {
          container.goBackPastWorkflow(NAME)
          return
        }
      }
    }
    // Reached when the set is empty or every handler returned Unhandled; it throws
    // IllegalStateException inside the output collector.
    error("No action handlers found for: $action")
  }

  companion object {
    /**
     * Serves as both the runner's service name and the workflow name, and is the key
     * goBackPastWorkflow uses to pop back.
     */
    val NAME: String = ToolbarDialogWorkflowRunner::class.java.name
  }
}
