/*
 * Records RealAuthenticationServiceEndpoint as an Anvil binding hint, with one property holding
 * its class and another naming AppScope as its scope.
 */
package anvil.hint.binding.com.squareup.authenticator.services

import com.squareup.authenticator.services.RealAuthenticationServiceEndpoint
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_authenticator_services_RealAuthenticationServiceEndpoint_reference:
  KClass<RealAuthenticationServiceEndpoint> =
  com.squareup.authenticator.services.RealAuthenticationServiceEndpoint::class

/**
 * Scope that the endpoint binding belongs to.
 */
public val com_squareup_authenticator_services_RealAuthenticationServiceEndpoint_scope:
  KClass<AppScope> =
  com.squareup.dagger.AppScope::class
