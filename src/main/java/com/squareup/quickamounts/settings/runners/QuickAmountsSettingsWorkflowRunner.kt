/*
 * Defines the settings-flow runner contract, which adds start(), plus a helper that finds the
 * runner in a scope.
 */
package com.squareup.quickamounts.settings.runners

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.quickamounts.settings.QuickAmountsSettingsOutput
import mortar.MortarScope

interface QuickAmountsSettingsWorkflowRunner :
  PosWorkflowRunner<QuickAmountsSettingsOutput> {
  fun start()

  companion object {
    // getRunner passes this fully qualified interface name as the lookup key for the scope.
    val NAME = QuickAmountsSettingsWorkflowRunner::class.java.name
    fun getRunner(scope: MortarScope) = scope.getWorkflowRunner<QuickAmountsSettingsWorkflowRunner>(NAME)
  }
}
