/*
 * Binds SettingsAppletScopeRunnerFactory in the activity scope to a pass-through that forwards
 * every scope entry and exit to the injected SettingsAppletScopeRunner, adding no logic of its
 * own.
 */
package com.squareup.ui.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class LegacySettingsAppletScopeRunnerFactory @Inject constructor(
  private val scopeRunner: SettingsAppletScopeRunner
) : SettingsAppletScopeRunnerFactory {

  override fun onEnterScope(scope: MortarScope) {
    scopeRunner.onEnterScope(scope)
  }

  override fun onExitScope() {
    scopeRunner.onExitScope()
  }
}
