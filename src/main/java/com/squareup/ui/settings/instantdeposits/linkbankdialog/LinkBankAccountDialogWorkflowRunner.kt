/*
 * Runs the dialog workflow inside its Mortar scope. Rendered screens are pushed onto the
 * container's layered stack. For each result, the runner calls the handler if the output is
 * LinkBankAccount, then goes back past this workflow.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class LinkBankAccountDialogWorkflowRunner @Inject constructor(
  workflow1: LinkBankAccountDialogWorkflow,
  private val container: PosContainer,
  private val resultHandler: LinkBankAccountDialogResultHandler
) :
    WorkflowV2Runner<LinkBankAccountDialogWorkflowOutput>(
        NAME, container.nextHistory(), LinkBankAccountDialogViewBuilder
    ) {

  override val workflow1: LinkBankAccountDialogWorkflow = workflow1

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope) { container.pushLayeredStack(it) }
    onResult().subscribeWith(newScope) {
      if (it is LinkBankAccountDialogWorkflowOutput.LinkBankAccount) {
        resultHandler.onLinkBankAccount()
      }
      // This runs for both outputs, so either button removes the dialog from history.
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    private val NAME = LinkBankAccountDialogWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(scope: MortarScope) {
      // Looks up the runner registered under NAME in the scope and makes sure its workflow is
      // running.
      scope.getWorkflowRunner<LinkBankAccountDialogWorkflowRunner>(NAME)
          .ensureWorkflow()
    }
  }

  interface LinkBankAccountDialogResultHandler {
    fun onLinkBankAccount()
  }
}
