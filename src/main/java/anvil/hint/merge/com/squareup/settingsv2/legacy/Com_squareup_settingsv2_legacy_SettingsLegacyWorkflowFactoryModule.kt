/*
 * Pairs SettingsLegacyWorkflowFactoryModule with ActivityScope through two top-level KClass
 * values, which Anvil links by their shared name prefix before merging the module.
 */
package anvil.hint.merge.com.squareup.settingsv2.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactoryModule
import kotlin.reflect.KClass

public val com_squareup_settingsv2_legacy_SettingsLegacyWorkflowFactoryModule_reference:
  KClass<SettingsLegacyWorkflowFactoryModule> = SettingsLegacyWorkflowFactoryModule::class

public val com_squareup_settingsv2_legacy_SettingsLegacyWorkflowFactoryModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
