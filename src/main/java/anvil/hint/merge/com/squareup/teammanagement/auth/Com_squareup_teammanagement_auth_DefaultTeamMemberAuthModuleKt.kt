/*
 * Pairs DefaultTeamMemberAuthModule with AppScope. Both values are plain KClass constants, and
 * reading them creates no instance.
 */
@file:JvmName("Com_squareup_teammanagement_auth_DefaultTeamMemberAuthModuleKt")

package anvil.hint.merge.com.squareup.teammanagement.auth

import com.squareup.dagger.AppScope
import com.squareup.teammanagement.auth.DefaultTeamMemberAuthModule
import kotlin.reflect.KClass

val com_squareup_teammanagement_auth_DefaultTeamMemberAuthModule_reference: KClass<DefaultTeamMemberAuthModule> = DefaultTeamMemberAuthModule::class

/**
 * Editing this value changes only the scope the module is paired with. The module class itself is
 * not touched.
 */
val com_squareup_teammanagement_auth_DefaultTeamMemberAuthModule_scope: KClass<AppScope> = AppScope::class
