/*
 * Supplies AccountsFeatureProxyService to Dagger by holding a ServiceCreator provider and
 * forwarding to AccountsFeatureProxyServiceModule through a static method that rejects null.
 */
package anvil.register.service.com.squareup.authenticator.services.featureproxy

import com.squareup.api.ServiceCreator
import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxyService

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class AccountsFeatureProxyServiceModule_ProvideAccountsFeatureProxyServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>,
) : Factory<AccountsFeatureProxyService> {
  /**
   * Each call resolves a ServiceCreator from the provider and runs the static method, so this
   * factory itself caches nothing.
   */
  public override fun get(): AccountsFeatureProxyService =
      provideAccountsFeatureProxyService(serviceCreator.get())

  public companion object {
    // Wraps the given provider without resolving it.
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        AccountsFeatureProxyServiceModule_ProvideAccountsFeatureProxyServiceFactory =
        AccountsFeatureProxyServiceModule_ProvideAccountsFeatureProxyServiceFactory(serviceCreator)

    // checkNotNull throws NullPointerException with this message when the module returns null.
    @JvmStatic
    public fun provideAccountsFeatureProxyService(serviceCreator: ServiceCreator):
        AccountsFeatureProxyService =
        Preconditions.checkNotNull(AccountsFeatureProxyServiceModule.provideAccountsFeatureProxyService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
