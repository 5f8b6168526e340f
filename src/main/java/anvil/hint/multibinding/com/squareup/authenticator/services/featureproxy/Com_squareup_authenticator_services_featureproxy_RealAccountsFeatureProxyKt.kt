/*
 * Publishes RealAccountsFeatureProxy's class alongside AppScope, and the _reference and _scope
 * name suffixes pair the two.
 */
package anvil.hint.multibinding.com.squareup.authenticator.services.featureproxy

import com.squareup.authenticator.services.featureproxy.RealAccountsFeatureProxy
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Public here, so other modules can read it too.
 */
val com_squareup_authenticator_services_featureproxy_RealAccountsFeatureProxy_reference: KClass<RealAccountsFeatureProxy> = RealAccountsFeatureProxy::class

val com_squareup_authenticator_services_featureproxy_RealAccountsFeatureProxy_scope: KClass<AppScope> = AppScope::class
