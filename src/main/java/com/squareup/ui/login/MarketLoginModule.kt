/*
 * Chooses between the legacy and market authenticator renderer workflows and view builders by
 * reading AccountsFeatureProxy.marketLoginIsEnabled each time a provider runs. Both candidates are
 * injected whichever way the flag falls. The module replaces the candidates' own contributed
 * bindings, so these providers are the only source of both interfaces.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxy
import com.squareup.loggedout.LoggedOutScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(
  scope = LoggedOutScope::class,
  replaces = [
    RealAuthenticatorRendererWorkflow::class,
    MarketAuthenticatorRendererWorkflow::class,
    RealAuthenticatorViewBuilder::class, MarketAuthenticatorViewBuilder::class
  ]
)
object MarketLoginModule {
  /**
   * The flag is read only when this runs, so a later change of the flag does not swap out a
   * workflow that has already been provided.
   */
  @Provides
  fun provideAuthenticatorRendererWorkflow(
    legacyWorkflow: RealAuthenticatorRendererWorkflow,
    marketWorkflow: MarketAuthenticatorRendererWorkflow,
    accountsFeatureProxy: AccountsFeatureProxy
  ): AuthenticatorRendererWorkflow =
    if (accountsFeatureProxy.marketLoginIsEnabled.value) marketWorkflow else legacyWorkflow

  @Provides
  fun provideAuthenticatorViewFactory(
    legacyViewFactory: RealAuthenticatorViewBuilder,
    marketViewFactory: MarketAuthenticatorViewBuilder,
    accountsFeatureProxy: AccountsFeatureProxy
  ): AuthenticatorViewBuilder =
    if (accountsFeatureProxy.marketLoginIsEnabled.value) {
      marketViewFactory
    } else {
      legacyViewFactory
    }
}
