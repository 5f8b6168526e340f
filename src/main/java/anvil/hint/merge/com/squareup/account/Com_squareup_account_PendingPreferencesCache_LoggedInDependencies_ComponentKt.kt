/*
 * Records for Anvil that the nested PendingPreferencesCache.LoggedInDependencies.Component is
 * contributed to LoggedInScope, held as two top-level KClass properties under a fixed JVM class
 * name.
 */
@file:JvmName("Com_squareup_account_PendingPreferencesCache_LoggedInDependencies_ComponentKt")

package anvil.hint.merge.com.squareup.account

import com.squareup.account.PendingPreferencesCache
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Points at a nested Component type rather than a top-level class, so the property name chains
 * every enclosing name with underscores.
 */
val com_squareup_account_PendingPreferencesCache_LoggedInDependencies_Component_reference: KClass<PendingPreferencesCache.LoggedInDependencies.Component> = PendingPreferencesCache.LoggedInDependencies.Component::class

val com_squareup_account_PendingPreferencesCache_LoggedInDependencies_Component_scope: KClass<LoggedInScope> = LoggedInScope::class
