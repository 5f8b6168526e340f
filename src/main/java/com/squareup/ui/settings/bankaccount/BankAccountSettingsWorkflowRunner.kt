/*
 * Hosts the bank account settings workflow inside the POS container. startNewWorkflow looks up
 * this runner by its class-name key in a Mortar scope, sets props, and then ensures the workflow
 * is running. Once in scope, each screen update is pushed as a layered stack. Any result, which
 * here is only back, pops the container past this workflow.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mortar.MortarScope

class BankAccountSettingsWorkflowRunner @Inject constructor(
  viewFactory: BankAccountSettingsViewBuilder,
  workflow1: BankAccountSettingsWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<SettingsEntryProps, SettingsPageOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  companion object {

    private val NAME = BankAccountSettingsWorkflowRunner::class.java.name

    /**
     * Props are set before ensureWorkflow, so a newly started workflow sees the entry props in
     * initialState.
     */
    @JvmStatic fun startNewWorkflow(scope: MortarScope, props: SettingsEntryProps) {
      getWorkflowRunner<BankAccountSettingsWorkflowRunner>(scope, NAME).run {
        setProps(props)
        ensureWorkflow()
      }
    }
  }

  override val workflow1: BankAccountSettingsWorkflow = workflow1

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // The subscriptions are tied to newScope, so they end when that scope is destroyed.
    onUpdateScreens().subscribeWith(newScope) {
      container.pushLayeredStack(it)
    }

    // The result value is ignored, because back is the only output this workflow emits.
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(NAME)
    }
  }
}
