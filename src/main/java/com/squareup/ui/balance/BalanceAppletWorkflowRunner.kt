/*
 * Runs the balance workflow inside the POS container and keeps the container's screen stack in
 * step with it. The injected workflow is wrapped in PausesForLegacyWorkflow with a predicate
 * matching BalanceAppletBootstrapScreen. Renderings are pushed to the container as a layered
 * stack, and any output sends the container back past this workflow. startNewWorkflow finds the
 * runner in a Mortar scope by NAME, sets props, then ensures it runs.
 */
package com.squareup.ui.balance

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PausesForLegacyWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class BalanceAppletWorkflowRunner @Inject constructor(
  balanceAppletWorkflow: BalanceAppletWorkflow,
  private val container: PosContainer,
  viewFactory: BalanceAppletViewBuilder
) : DynamicPropsWorkflowV2Runner<BalanceAppletProps, Unit>(
    NAME,
    container.nextHistory(),
    viewFactory,
    false
) {
  override val workflow1: PausesForLegacyWorkflow<BalanceAppletProps, Unit, PosLayering> =
    PausesForLegacyWorkflow(
        container.nextHistory(),
        NAME,
        { it is BalanceAppletBootstrapScreen },
        balanceAppletWorkflow
    )

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope rather than to the runner.
    onUpdateScreens().subscribeWith(newScope) {
      container.pushLayeredStack(it)
    }

    // Output is Unit, so any result only signals that the workflow is done.
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    /**
     * The class name is the key for finding the runner in a scope and for its history.
     */
    val NAME: String = BalanceAppletWorkflowRunner::class.java.name

    /**
     * Passes [props] to the runner registered in [scope] and makes sure its workflow is running.
     */
    fun startNewWorkflow(
      scope: MortarScope,
      props: BalanceAppletProps
    ) {
      (getWorkflowRunner(scope, NAME) as BalanceAppletWorkflowRunner).also { runner ->
        runner.setProps(props)
        // Props are set before ensureWorkflow so the workflow starts with them; the cast throws if
        // another runner type is registered under NAME.
        runner.ensureWorkflow()
      }
    }
  }
}
