/*
 * Hosts the debit card linking workflow in the POS container. Entering its Mortar scope pushes
 * each new set of screens onto the container stack. The workflow's Unit output calls the result
 * handler and then pops the container back past the workflow's screens. Callers start the flow
 * through startNewWorkflow, which sets props before ensuring the workflow.
 */
package com.squareup.debitcard

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.Unit
import kotlin.jvm.JvmStatic
import mortar.MortarScope

/**
 * Runs the "Link Debit Card" workflow, reports its result to the
 * [LinkDebitCardWorkflowResultHandler] and then leaves the workflow.
 */
class LinkDebitCardWorkflowRunner @Inject constructor(
  viewFactory: LinkDebitCardViewBuilder,
  override val workflow1: LinkDebitCardWorkflow,
  private val container: PosContainer,
  private val resultHandler: LinkDebitCardWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<LinkDebitCardProps, Unit>(
  NAME,
  container.nextHistory(),
  viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are bound to newScope, so they stop when the scope is left.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    onResult().subscribeWith(newScope) {
      resultHandler.onLinkDebitCardResult()
      // The handler is called before this navigation, so it runs while the flow's screens are
      // still on the stack.
      container.goBackPastWorkflow(NAME)
    }
  }

  interface ParentComponent {
    fun linkDebitCardWorkflowRunner(): LinkDebitCardWorkflowRunner
  }

  interface LinkDebitCardWorkflowResultHandler {
    fun onLinkDebitCardResult()
  }

  companion object {
    /**
     * The class name is used both as the runner's registered name and as the key passed to
     * goBackPastWorkflow.
     */
    private val NAME = LinkDebitCardWorkflowRunner::class.java.name

    /**
     * Starts the "Link Debit Card" workflow.
     */
    @JvmStatic
    fun startNewWorkflow(scope: MortarScope, props: LinkDebitCardProps) {
      (scope.getWorkflowRunner(NAME) as LinkDebitCardWorkflowRunner).let {
        // Props are set before ensureWorkflow, so a newly started workflow begins from them.
        it.setProps(props)
        it.ensureWorkflow()
      }
    }
  }
}
