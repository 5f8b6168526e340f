/*
 * Bootstrap screen for the rule-based taxes settings section: it sits under
 * RuleBasedTaxesSettingsScope, and registering it starts the settings workflow runner in that
 * scope.
 */
package com.squareup.ui.settings.rulebasedtaxes

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import mortar.MortarScope

object RuleBasedTaxesSettingsBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {

  override fun getParentKey(): Any = RuleBasedTaxesSettingsScope

  override fun getSection(): Class<*> = RuleBasedTaxesSettingsSection::class.java

  override fun doRegister(scope: MortarScope) {
    RuleBasedTaxesSettingsWorkflowRunner.startWorkflow(scope)
  }
}
