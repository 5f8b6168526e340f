/*
 * Supplies the account-and-routing qualified workflow to Dagger. get() pulls a data store from the
 * injected provider at call time and passes it to the module's provider function, whose result is
 * null-checked.
 */
package com.squareup.balance.core.server.twofactor

import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BalanceTwoFactorAuthModule_ProvidesAccountAndRoutingBalanceDataTwoFactorAuthWorkflowFactory(
  private val dataStore: Provider<BalanceTwoFactorDataStore>
) : Factory<BalanceTwoFactorAuthWorkflow> {
  /**
   * A data store is requested on every get(), so whether calls share one depends on the scope of
   * the data store's own binding.
   */
  public override fun `get`(): BalanceTwoFactorAuthWorkflow =
      providesAccountAndRoutingBalanceDataTwoFactorAuthWorkflow(dataStore.get())

  public companion object {
    // Components build this factory through create, passing the provider for the
    // account-and-routing data store.
    @JvmStatic
    public fun create(dataStore: Provider<BalanceTwoFactorDataStore>):
        BalanceTwoFactorAuthModule_ProvidesAccountAndRoutingBalanceDataTwoFactorAuthWorkflowFactory
        = BalanceTwoFactorAuthModule_ProvidesAccountAndRoutingBalanceDataTwoFactorAuthWorkflowFactory(dataStore)

    // Calls the module function directly; checkNotNull throws NullPointerException with the given
    // message if that function returns null.
    @JvmStatic
    public fun providesAccountAndRoutingBalanceDataTwoFactorAuthWorkflow(dataStore:
        BalanceTwoFactorDataStore): BalanceTwoFactorAuthWorkflow =
        Preconditions.checkNotNull(BalanceTwoFactorAuthModule.providesAccountAndRoutingBalanceDataTwoFactorAuthWorkflow(dataStore),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
