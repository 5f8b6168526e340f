/*
 * Binds SettingsAppletConfiguration in the activity scope to an implementation whose useSettingsV2
 * flag is always false.
 */
package com.squareup.ui.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class LegacySettingsAppletConfiguration @Inject constructor() : SettingsAppletConfiguration {
  override val useSettingsV2 = false
}
