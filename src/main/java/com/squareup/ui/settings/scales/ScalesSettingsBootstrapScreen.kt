/*
 * Bootstrap key that opens scales settings inside ScalesSettingsSection, under
 * ScalesSettingsScope. Registering it in a Mortar scope calls ensureWorkflow on the scope's
 * ScalesWorkflowRunner.
 */
package com.squareup.ui.settings.scales

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import mortar.MortarScope

/** Path for workflow-based scales settings. */
object ScalesSettingsBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
  override fun getSection(): Class<*> = ScalesSettingsSection::class.java

  override fun getParentKey(): Any = ScalesSettingsScope

  override fun doRegister(scope: MortarScope) {
    ScalesWorkflowRunner.startWorkflow(scope)
  }
}
