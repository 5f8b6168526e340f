/*
 * Runs the rule-based taxes workflow inside the POS container under a fixed name. startWorkflow
 * looks up the runner in a Mortar scope by that name and ensures its workflow is running. On
 * entering a scope, each new set of screens is pushed as a layered stack, and any result sends the
 * container back past the workflow.
 */
package com.squareup.ui.settings.rulebasedtaxes

import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflow
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflowViewBuilder
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class RuleBasedTaxesSettingsWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow1: RuleBasedTaxesWorkflow,
  viewFactory: RuleBasedTaxesWorkflowViewBuilder
) : WorkflowV2Runner<Unit>(NAME, container.nextHistory(), viewFactory) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope) { screens -> container.pushLayeredStack(screens) }
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    /**
     * The class name is both the key startWorkflow uses to find the runner and the name
     * goBackPastWorkflow pops past, so both uses share this one value.
     */
    val NAME = RuleBasedTaxesSettingsWorkflowRunner::class.java.name

    fun startWorkflow(scope: MortarScope) {
      getWorkflowRunner<RuleBasedTaxesSettingsWorkflowRunner>(
          scope,
          NAME
      ).ensureWorkflow()
    }
  }
}
