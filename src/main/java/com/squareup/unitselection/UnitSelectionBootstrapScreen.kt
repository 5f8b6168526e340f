/*
 * Bootstrap key that carries the merchant units, the selected unit tokens and the current unit
 * token, and starts the unit-selection workflow with them when it is registered.
 */
package com.squareup.unitselection

import com.squareup.container.BootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.server.account.status.MerchantUnit
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

internal data class UnitSelectionBootstrapScreen(
  private val parentKey: RegisterTreeKey,
  val units: List<MerchantUnit>,
  val selectedUnitTokens: Set<String>,
  val currentUnitToken: String
) : BootstrapTreeKey() {

  /**
   * Places this key under a UnitSelectionScope, so the runner that scope registers can be found in
   * doRegister.
   */
  override fun getParentKey() = UnitSelectionScope(parentKey)

  override fun doRegister(scope: MortarScope) {
    val runnerName = UnitSelectionWorkflowRunner::class.java.name
    // The class name used here equals UnitSelectionWorkflowRunner.NAME, the name the runner is
    // looked up by.
    val runner = scope.getWorkflowRunner<UnitSelectionWorkflowRunner>(runnerName)
    runner.startWorkflow(UnitSelectionProps(units, selectedUnitTokens, currentUnitToken))
  }
}
