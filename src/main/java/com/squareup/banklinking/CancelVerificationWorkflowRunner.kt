/*
 * Drives the cancel-verification flow. startNewWorkflow finds the runner in a scope by NAME, sets
 * its props and makes sure the workflow runs. While that scope lives, each screen update is pushed
 * onto the container, and each result is reported and followed by leaving the workflow.
 */
package com.squareup.banklinking

import com.squareup.banklinking.CancelVerificationOutput.VerificationCanceled
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs the cancel-verification workflow, tells the [CancelVerificationWorkflowResultHandler] when
 * the verification was cancelled, and then leaves the workflow.
 */
class CancelVerificationWorkflowRunner @Inject constructor(
  viewFactory: CancelVerificationViewBuilder,
  override val workflow1: CancelVerificationWorkflow,
  private val container: PosContainer,
  private val resultHandler: CancelVerificationWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<CancelVerificationProps, CancelVerificationOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions end with newScope, so no screens are pushed once the flow's scope is
    // gone.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) { output ->
      if (output == VerificationCanceled) resultHandler.onVerificationCanceled()
      // Runs for both outputs, so continuing closes the flow too; only VerificationCanceled
      // reaches the handler.
      container.goBackPastWorkflow(NAME)
    }
  }

  interface CancelVerificationWorkflowResultHandler {
    fun onVerificationCanceled()
  }

  companion object {
    private val NAME: String = CancelVerificationWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: CancelVerificationProps
    ) {
      getWorkflowRunner<CancelVerificationWorkflowRunner>(scope, NAME).apply {
        // Props are set before ensureWorkflow, so a workflow started here begins with this
        // account's token.
        this@apply.props = props
        ensureWorkflow()
      }
    }
  }
}
