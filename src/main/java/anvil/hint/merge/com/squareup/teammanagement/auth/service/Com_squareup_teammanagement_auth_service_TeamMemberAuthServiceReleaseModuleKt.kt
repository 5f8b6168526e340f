/*
 * Pairs TeamMemberAuthServiceReleaseModule with AppScope. It sits in the same package as the
 * MainModule hint, and its distinct JvmName keeps the two facade classes from clashing.
 */
@file:JvmName("Com_squareup_teammanagement_auth_service_TeamMemberAuthServiceReleaseModuleKt")

package anvil.hint.merge.com.squareup.teammanagement.auth.service

import com.squareup.dagger.AppScope
import com.squareup.teammanagement.auth.service.TeamMemberAuthServiceReleaseModule
import kotlin.reflect.KClass

val com_squareup_teammanagement_auth_service_TeamMemberAuthServiceReleaseModule_reference: KClass<TeamMemberAuthServiceReleaseModule> = TeamMemberAuthServiceReleaseModule::class

val com_squareup_teammanagement_auth_service_TeamMemberAuthServiceReleaseModule_scope: KClass<AppScope> = AppScope::class
