/*
 * Supplies the show-private-card-data qualified workflow to Dagger. get() asks the provider for a
 * data store, hands it to the module function, and checks that the returned workflow is not null.
 */
package com.squareup.balance.core.server.twofactor

import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BalanceTwoFactorAuthModule_ProvidesShowPrivateBalanceDataTwoFactorAuthWorkflowFactory(
  private val dataStore: Provider<BalanceTwoFactorDataStore>
) : Factory<BalanceTwoFactorAuthWorkflow> {
  /**
   * Resolves the data store at each call, so each get() yields a new workflow even when the same
   * data store instance is returned.
   */
  public override fun `get`(): BalanceTwoFactorAuthWorkflow =
      providesShowPrivateBalanceDataTwoFactorAuthWorkflow(dataStore.get())

  public companion object {
    // Entry point for a component to build this factory from the show-private-card-data store
    // provider.
    @JvmStatic
    public fun create(dataStore: Provider<BalanceTwoFactorDataStore>):
        BalanceTwoFactorAuthModule_ProvidesShowPrivateBalanceDataTwoFactorAuthWorkflowFactory =
        BalanceTwoFactorAuthModule_ProvidesShowPrivateBalanceDataTwoFactorAuthWorkflowFactory(dataStore)

    // Delegates to the module function and throws NullPointerException with the message if it
    // returns null, keeping the non-null return type honest.
    @JvmStatic
    public fun providesShowPrivateBalanceDataTwoFactorAuthWorkflow(dataStore:
        BalanceTwoFactorDataStore): BalanceTwoFactorAuthWorkflow =
        Preconditions.checkNotNull(BalanceTwoFactorAuthModule.providesShowPrivateBalanceDataTwoFactorAuthWorkflow(dataStore),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
