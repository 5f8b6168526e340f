/*
 * Binds SettingsAppletFactory in the activity scope to an implementation that simply exposes the
 * injected SettingsApplet unchanged.
 */
package com.squareup.ui.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class LegacySettingsAppletFactory @Inject constructor(
  override val settingsApplet: SettingsApplet
) : SettingsAppletFactory
