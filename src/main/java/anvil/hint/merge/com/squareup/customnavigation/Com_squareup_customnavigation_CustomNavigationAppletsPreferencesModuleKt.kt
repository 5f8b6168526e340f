@file:JvmName("Com_squareup_customnavigation_CustomNavigationAppletsPreferencesModuleKt")

package anvil.hint.merge.com.squareup.customnavigation

import com.squareup.customnavigation.CustomNavigationAppletsPreferencesModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * @see com.squareup.customnavigation.CustomNavigationAppletsPreferencesModule
 */
val com_squareup_customnavigation_CustomNavigationAppletsPreferencesModule_reference: KClass<CustomNavigationAppletsPreferencesModule> = com.squareup.customnavigation.CustomNavigationAppletsPreferencesModule::class

/**
 * @see com.squareup.customnavigation.CustomNavigationAppletsPreferencesModule
 */
val com_squareup_customnavigation_CustomNavigationAppletsPreferencesModule_scope: KClass<LoggedInScope> = com.squareup.dagger.LoggedInScope::class
