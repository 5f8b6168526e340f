/*
 * Runs the resend-email workflow inside the POS container: rendered screens are pushed onto the
 * container stack, and once a result arrives the container goes back past the workflow. Callers
 * start it with startNewWorkflow, which finds the runner by NAME, then sets its props and calls
 * ensureWorkflow.
 */
package com.squareup.banklinking

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class ResendEmailWorkflowRunner @Inject constructor(
  viewFactory: ResendEmailViewBuilder,
  override val workflow1: ResendEmailWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<ResendEmailProps, Unit>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are made against newScope.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    // Leaving the workflow once it produces its result.
    onResult().subscribeWith(newScope) { container.goBackPastWorkflow(NAME) }
  }

  companion object {
    /**
     * The same class name is used to look up the runner and to pop past it.
     */
    private val NAME: String = ResendEmailWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: ResendEmailProps
    ) {
      getWorkflowRunner<ResendEmailWorkflowRunner>(scope, NAME).apply {
        // Props are assigned before ensureWorkflow is called.
        this@apply.props = props
        ensureWorkflow()
      }
    }
  }
}
