/*
 * Hints to Anvil that LoggedInAuthenticationServiceModule is contributed to LoggedInScope, stored
 * as two top-level KClass properties whose shared prefix pairs them.
 */
@file:JvmName("Com_squareup_authenticator_services_loggedin_LoggedInAuthenticationServiceModuleKt")

package anvil.hint.merge.com.squareup.authenticator.services.loggedin

import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationServiceModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_authenticator_services_loggedin_LoggedInAuthenticationServiceModule_reference: KClass<LoggedInAuthenticationServiceModule> = LoggedInAuthenticationServiceModule::class

/**
 * Anvil reads this value together with the reference above, matched by their common name prefix.
 */
val com_squareup_authenticator_services_loggedin_LoggedInAuthenticationServiceModule_scope: KClass<LoggedInScope> = LoggedInScope::class
