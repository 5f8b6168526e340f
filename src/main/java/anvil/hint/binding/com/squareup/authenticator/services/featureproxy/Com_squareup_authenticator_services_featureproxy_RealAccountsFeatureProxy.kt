/*
 * Records RealAccountsFeatureProxy as an Anvil binding hint. The first property holds the class
 * itself, and the second holds AppScope, the scope it is bound in.
 */
package anvil.hint.binding.com.squareup.authenticator.services.featureproxy

import com.squareup.authenticator.services.featureproxy.RealAccountsFeatureProxy
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_authenticator_services_featureproxy_RealAccountsFeatureProxy_reference:
  KClass<RealAccountsFeatureProxy> =
  com.squareup.authenticator.services.featureproxy.RealAccountsFeatureProxy::class

public val com_squareup_authenticator_services_featureproxy_RealAccountsFeatureProxy_scope:
  KClass<AppScope> =
  com.squareup.dagger.AppScope::class
