/*
 * Pairs SettingsBackHandlerModule with ActivityScope through two public top-level KClass values,
 * and the scope value's name repeats the reference value's prefix to link them.
 */
package anvil.hint.merge.com.squareup.settingsv2.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsBackHandlerModule
import kotlin.reflect.KClass

public val com_squareup_settingsv2_legacy_SettingsBackHandlerModule_reference:
  KClass<SettingsBackHandlerModule> = SettingsBackHandlerModule::class

public val com_squareup_settingsv2_legacy_SettingsBackHandlerModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
