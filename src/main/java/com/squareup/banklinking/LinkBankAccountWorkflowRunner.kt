/*
 * Hosts the bank-linking workflow in the POS container. startNewWorkflow finds the runner in a
 * scope under its NAME, sets the props, then makes sure the workflow is running. When the runner
 * enters a scope, it subscribes for the life of that scope: each screen update is pushed onto the
 * container stack, and each result leaves the workflow.
 */
package com.squareup.banklinking

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.Unit
import kotlin.jvm.JvmStatic
import mortar.MortarScope

/**
 * Runs the "Link Bank Account" workflow, reports its result to the
 * [LinkBankAccountWorkflowResultHandler] and then leaves the workflow.
 */
class LinkBankAccountWorkflowRunner @Inject constructor(
  viewFactory: LinkBankAccountViewBuilder,
  override val workflow1: LinkBankAccountWorkflow,
  private val container: PosContainer,
  private val resultHandler: LinkBankAccountWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<LinkBankAccountProps, Unit>(
  NAME,
  container.nextHistory(),
  viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    onResult().subscribeWith(newScope) {
      resultHandler.onLinkBankAccountResult()
      container.goBackPastWorkflow(NAME)
    }
  }

  interface ParentComponent {
    fun linkBankAccountWorkflowRunner(): LinkBankAccountWorkflowRunner
  }

  interface LinkBankAccountWorkflowResultHandler {
    fun onLinkBankAccountResult()
  }

  companion object {
    /**
     * The class name serves as the runner's registered name and as the marker that
     * goBackPastWorkflow uses to pop the workflow's screens.
     */
    private val NAME = LinkBankAccountWorkflowRunner::class.java.name

    /**
     * Starts the "Link Bank Account" workflow.
     */
    @JvmStatic
    fun startNewWorkflow(scope: MortarScope, props: LinkBankAccountProps) {
      (scope.getWorkflowRunner(NAME) as LinkBankAccountWorkflowRunner).let {
        // Props are set before ensureWorkflow, so a newly started workflow runs with these props.
        it.setProps(props)
        it.ensureWorkflow()
      }
    }
  }
}
