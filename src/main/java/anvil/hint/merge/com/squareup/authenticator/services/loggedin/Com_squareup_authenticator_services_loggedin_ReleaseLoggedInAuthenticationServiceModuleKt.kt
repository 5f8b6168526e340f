/*
 * Records for Anvil that ReleaseLoggedInAuthenticationServiceModule goes into LoggedInScope, held
 * as a reference and scope property pair under a fixed JVM class name.
 */
@file:JvmName("Com_squareup_authenticator_services_loggedin_ReleaseLoggedInAuthenticationServiceModuleKt")

package anvil.hint.merge.com.squareup.authenticator.services.loggedin

import com.squareup.authenticator.services.loggedin.ReleaseLoggedInAuthenticationServiceModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Shares its package with the LoggedInAuthenticationServiceModule hint, and each file sets its own
 * JvmName, so the two JVM classes do not clash.
 */
val com_squareup_authenticator_services_loggedin_ReleaseLoggedInAuthenticationServiceModule_reference: KClass<ReleaseLoggedInAuthenticationServiceModule> = ReleaseLoggedInAuthenticationServiceModule::class

val com_squareup_authenticator_services_loggedin_ReleaseLoggedInAuthenticationServiceModule_scope: KClass<LoggedInScope> =
    LoggedInScope::class
