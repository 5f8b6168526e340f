/*
 * Acts as the first screen of the quick amounts section. Registering it in its Mortar scope starts
 * the workflow runner that was registered by the parent scope.
 */
package com.squareup.ui.settings.quickamounts

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.quickamounts.settings.runners.QuickAmountsSettingsWorkflowRunner
import mortar.MortarScope

object QuickAmountsSettingsBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
  override fun getSection(): Class<*> = QuickAmountsSettingsSection::class.java
  override fun getParentKey(): Any = QuickAmountsSettingsScope
  override fun doRegister(scope: MortarScope) {
    // Works only under QuickAmountsSettingsScope, whose buildScope registers this runner's
    // services.
    QuickAmountsSettingsWorkflowRunner.getRunner(scope).start()
  }
}
