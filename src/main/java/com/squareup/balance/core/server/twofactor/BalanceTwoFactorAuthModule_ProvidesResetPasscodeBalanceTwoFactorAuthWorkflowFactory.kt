/*
 * Supplies the reset-password qualified workflow to Dagger. Each get() takes a fresh data store
 * from the provider and runs it through the module function, rejecting a null result.
 */
package com.squareup.balance.core.server.twofactor

import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BalanceTwoFactorAuthModule_ProvidesResetPasscodeBalanceTwoFactorAuthWorkflowFactory(
  private val dataStore: Provider<BalanceTwoFactorDataStore>
) : Factory<BalanceTwoFactorAuthWorkflow> {
  /**
   * The provider is read lazily here, not at construction, so the data store is only obtained when
   * a workflow is actually requested.
   */
  public override fun `get`(): BalanceTwoFactorAuthWorkflow =
      providesResetPasscodeBalanceTwoFactorAuthWorkflow(dataStore.get())

  public companion object {
    // Factory method a component uses to wire this binding from the reset-password data-store
    // provider.
    @JvmStatic
    public fun create(dataStore: Provider<BalanceTwoFactorDataStore>):
        BalanceTwoFactorAuthModule_ProvidesResetPasscodeBalanceTwoFactorAuthWorkflowFactory =
        BalanceTwoFactorAuthModule_ProvidesResetPasscodeBalanceTwoFactorAuthWorkflowFactory(dataStore)

    // Static path to the module function. A null result fails immediately with
    // NullPointerException and the shown message instead of reaching non-null callers.
    @JvmStatic
    public fun providesResetPasscodeBalanceTwoFactorAuthWorkflow(dataStore:
        BalanceTwoFactorDataStore): BalanceTwoFactorAuthWorkflow =
        Preconditions.checkNotNull(BalanceTwoFactorAuthModule.providesResetPasscodeBalanceTwoFactorAuthWorkflow(dataStore),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
