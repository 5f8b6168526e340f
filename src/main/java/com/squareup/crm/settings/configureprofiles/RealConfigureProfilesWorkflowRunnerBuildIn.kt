/*
 * Contributes to the settings applet's set of scope builders a step that registers the
 * configure-profiles runner's services on each Mortar scope builder it is given.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.settings.BuildInScope
import com.squareup.ui.settings.ForSettingsApplet
import javax.inject.Inject
import mortar.MortarScope

@ContributesMultibinding(ActivityScope::class)
@ForSettingsApplet
class RealConfigureProfilesWorkflowRunnerBuildIn @Inject constructor(
  private val configureProfilesWorkflowRunner: ConfigureProfilesWorkflowRunner
): BuildInScope {
  override fun buildInScope(builder: MortarScope.Builder) {
    configureProfilesWorkflowRunner.registerServices(builder)
  }
}
