/*
 * Builds the AuthenticatorRendererWorkflow binding by resolving all three providers and passing
 * the instances to MarketLoginModule's provider method. That method picks the market or legacy
 * workflow from the feature flag. create only wraps the providers, and nothing is resolved until
 * get runs.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxy
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarketLoginModule_ProvideAuthenticatorRendererWorkflowFactory(
  private val legacyWorkflow: Provider<RealAuthenticatorRendererWorkflow>,
  private val marketWorkflow: Provider<MarketAuthenticatorRendererWorkflow>,
  private val accountsFeatureProxy: Provider<AccountsFeatureProxy>,
) : Factory<AuthenticatorRendererWorkflow> {

  /**
   * Both workflow providers are resolved before the flag is checked, so the workflow that is not
   * chosen is still obtained on every call.
   */
  override fun `get`(): AuthenticatorRendererWorkflow =
      provideAuthenticatorRendererWorkflow(legacyWorkflow.get(), marketWorkflow.get(),
      accountsFeatureProxy.get())

  public companion object {
    @JvmStatic
    public fun create(
      legacyWorkflow: Provider<RealAuthenticatorRendererWorkflow>,
      marketWorkflow: Provider<MarketAuthenticatorRendererWorkflow>,
      accountsFeatureProxy: Provider<AccountsFeatureProxy>,
    ): MarketLoginModule_ProvideAuthenticatorRendererWorkflowFactory =
        MarketLoginModule_ProvideAuthenticatorRendererWorkflowFactory(legacyWorkflow, marketWorkflow, accountsFeatureProxy)

    // Delegates to the module's method and throws NullPointerException with the given message if
    // it returns null, because the binding is declared non-null.
    @JvmStatic
    public fun provideAuthenticatorRendererWorkflow(
      legacyWorkflow: RealAuthenticatorRendererWorkflow,
      marketWorkflow: MarketAuthenticatorRendererWorkflow,
      accountsFeatureProxy: AccountsFeatureProxy,
    ): AuthenticatorRendererWorkflow =
        Preconditions.checkNotNull(MarketLoginModule
            .provideAuthenticatorRendererWorkflow(legacyWorkflow, marketWorkflow, accountsFeatureProxy),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
