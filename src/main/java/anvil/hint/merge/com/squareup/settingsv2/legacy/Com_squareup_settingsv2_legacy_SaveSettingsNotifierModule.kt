/*
 * Pairs SaveSettingsNotifierModule with ActivityScope through two public KClass values that Anvil
 * reads from the anvil.hint.merge.com.squareup.settingsv2.legacy package.
 */
package anvil.hint.merge.com.squareup.settingsv2.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SaveSettingsNotifierModule
import kotlin.reflect.KClass

public val com_squareup_settingsv2_legacy_SaveSettingsNotifierModule_reference:
  KClass<SaveSettingsNotifierModule> = SaveSettingsNotifierModule::class

public val com_squareup_settingsv2_legacy_SaveSettingsNotifierModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
