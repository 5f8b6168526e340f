/*
 * Pairs SettingsActionBarConfigModule with ActivityScope, as the SaveSettingsNotifierModule hint
 * does, through two KClass values that Anvil reads when merging components.
 */
package anvil.hint.merge.com.squareup.settingsv2.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsActionBarConfigModule
import kotlin.reflect.KClass

public val com_squareup_settingsv2_legacy_SettingsActionBarConfigModule_reference:
  KClass<SettingsActionBarConfigModule> = SettingsActionBarConfigModule::class

public val com_squareup_settingsv2_legacy_SettingsActionBarConfigModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
