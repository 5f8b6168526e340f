/*
 * Pairs TeamMemberAuthServiceMainModule with AppScope through two top-level values that share one
 * package-derived name prefix.
 */
@file:JvmName("Com_squareup_teammanagement_auth_service_TeamMemberAuthServiceMainModuleKt")

package anvil.hint.merge.com.squareup.teammanagement.auth.service

import com.squareup.dagger.AppScope
import com.squareup.teammanagement.auth.service.TeamMemberAuthServiceMainModule
import kotlin.reflect.KClass

/**
 * The KClass type argument ties this value to the module at compile time, so removing or renaming
 * the class breaks this file.
 */
val com_squareup_teammanagement_auth_service_TeamMemberAuthServiceMainModule_reference: KClass<TeamMemberAuthServiceMainModule> = TeamMemberAuthServiceMainModule::class

val com_squareup_teammanagement_auth_service_TeamMemberAuthServiceMainModule_scope: KClass<AppScope> = AppScope::class
