/*
 * Builds the AuthenticatorViewBuilder binding by resolving the legacy builder, the market builder
 * and the feature proxy, then letting MarketLoginModule choose between the two builders by the
 * market login flag. create stores the providers without resolving them.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxy
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarketLoginModule_ProvideAuthenticatorViewFactoryFactory(
  private val legacyViewFactory: Provider<RealAuthenticatorViewBuilder>,
  private val marketViewFactory: Provider<MarketAuthenticatorViewBuilder>,
  private val accountsFeatureProxy: Provider<AccountsFeatureProxy>,
) : Factory<AuthenticatorViewBuilder> {

  /**
   * Both builders are obtained before the choice is made, so the builder that is not chosen is
   * still constructed on every call.
   */
  override fun `get`(): AuthenticatorViewBuilder =
      provideAuthenticatorViewFactory(legacyViewFactory.get(), marketViewFactory.get(),
      accountsFeatureProxy.get())

  public companion object {
    @JvmStatic
    public fun create(
      legacyViewFactory: Provider<RealAuthenticatorViewBuilder>,
      marketViewFactory: Provider<MarketAuthenticatorViewBuilder>,
      accountsFeatureProxy: Provider<AccountsFeatureProxy>,
    ): MarketLoginModule_ProvideAuthenticatorViewFactoryFactory =
        MarketLoginModule_ProvideAuthenticatorViewFactoryFactory(legacyViewFactory, marketViewFactory, accountsFeatureProxy)

    // Passes the module's choice through, and throws NullPointerException with the given message
    // if that choice is null.
    @JvmStatic
    public fun provideAuthenticatorViewFactory(
      legacyViewFactory: RealAuthenticatorViewBuilder,
      marketViewFactory: MarketAuthenticatorViewBuilder,
      accountsFeatureProxy: AccountsFeatureProxy,
    ): AuthenticatorViewBuilder =
        Preconditions.checkNotNull(MarketLoginModule.provideAuthenticatorViewFactory(legacyViewFactory, marketViewFactory,
      accountsFeatureProxy), "Cannot return null from a non-@Nullable @Provides method")
  }
}
