/*
 * Hints to Anvil that UpdatePreferencesTask.Component is merged into LoggedInScope, stored as a
 * reference and scope property pair.
 */
@file:JvmName("Com_squareup_account_UpdatePreferencesTask_ComponentKt")

package anvil.hint.merge.com.squareup.account

import com.squareup.account.UpdatePreferencesTask
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * The nested Component's full path is spelled out in the name, keeping it distinct from other
 * hints in this package.
 */
val com_squareup_account_UpdatePreferencesTask_Component_reference: KClass<UpdatePreferencesTask.Component> = UpdatePreferencesTask.Component::class

val com_squareup_account_UpdatePreferencesTask_Component_scope: KClass<LoggedInScope> = LoggedInScope::class
