/*
 * Pairs SettingsClientActionRelayModule with ActivityScope through a reference value and a scope
 * value that Anvil reads to merge the module into ActivityScope components.
 */
package anvil.hint.merge.com.squareup.settingsv2.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsClientActionRelayModule
import kotlin.reflect.KClass

public val com_squareup_settingsv2_legacy_SettingsClientActionRelayModule_reference:
  KClass<SettingsClientActionRelayModule> = SettingsClientActionRelayModule::class

public val com_squareup_settingsv2_legacy_SettingsClientActionRelayModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
