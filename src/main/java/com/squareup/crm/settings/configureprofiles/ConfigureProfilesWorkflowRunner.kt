/*
 * Declares the contract for the configure-profiles runner and a bootstrap key that, once
 * registered in a Mortar scope nested under the settings applet scope, looks up the runner and
 * starts its workflow.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.container.layer.InSection
import com.squareup.ui.settings.SettingsAppletScope
import mortar.MortarScope

interface ConfigureProfilesWorkflowRunner : PosWorkflowRunner<ConfigureProfilesOutput> {

  fun startWorkflow()

  object BootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
    override fun getSection(): Class<*> = ConfigureProfilesSection::class.java
    override fun getParentKey(): Any
      = SettingsAppletScope.INSTANCE

    override fun doRegister(scope: MortarScope) {
      ConfigureProfilesWorkflowRunner.get(scope).startWorkflow()
    }
  }

  companion object {
    /**
     * Lookup key for the runner; RealConfigureProfilesWorkflowRunner passes this same NAME to its
     * base class, which is how get finds it.
     */
    val NAME: String = ConfigureProfilesWorkflowRunner::class.java.name

    operator fun get(scope: MortarScope): ConfigureProfilesWorkflowRunner =
        getWorkflowRunner(scope, NAME)
  }
}
