/*
 * Marks SettingsWorkflowScopeModule as going with ActivityScope, through two KClass values held in
 * a facade class named by the JvmName.
 */
@file:JvmName("Com_squareup_spos_settings_SettingsWorkflowScopeModuleKt")

package anvil.hint.merge.com.squareup.spos.settings

import com.squareup.dagger.ActivityScope
import com.squareup.spos.settings.SettingsWorkflowScopeModule
import kotlin.reflect.KClass

/**
 * Holds the class object itself, so reading it never creates an instance of the module.
 */
val com_squareup_spos_settings_SettingsWorkflowScopeModule_reference: KClass<SettingsWorkflowScopeModule> = SettingsWorkflowScopeModule::class

val com_squareup_spos_settings_SettingsWorkflowScopeModule_scope: KClass<ActivityScope> = ActivityScope::class
