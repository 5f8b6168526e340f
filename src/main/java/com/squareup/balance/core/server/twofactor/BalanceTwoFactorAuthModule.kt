/*
 * Binds three qualified BalanceTwoFactorAuthWorkflow instances into the activity-scoped graph.
 * Each is a RealBalanceTwoFactorAuthWorkflow wrapping a data store. When something asks for a
 * qualified workflow, Dagger first gets the data store with the same qualifier and then calls the
 * matching provider function with it.
 */
package com.squareup.balance.core.server.twofactor

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.RealBalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import com.squareup.balance.core.twofactorauth.qualifiers.AccountAndRoutingTwoFactor
import com.squareup.balance.core.twofactorauth.qualifiers.ResetPasswordTwoFactor
import com.squareup.balance.core.twofactorauth.qualifiers.ShowPrivateCardDataTwoFactor
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * ContributesTo merges this module into the component built for ActivityScope, so no component has
 * to list it by hand.
 */
@ContributesTo(scope = ActivityScope::class)
@Module
object BalanceTwoFactorAuthModule {

  /**
   * Each provider is qualified so that the workflow for a given two factor flow is built
   * from the data store carrying the same qualifier.
   */

  @Provides @ResetPasswordTwoFactor
  fun providesResetPasscodeBalanceTwoFactorAuthWorkflow(
    @ResetPasswordTwoFactor dataStore: BalanceTwoFactorDataStore
  ): BalanceTwoFactorAuthWorkflow {
    // No scope annotation is on the provider, so every injection point gets a new workflow around
    // whatever data store Dagger supplies.
    return RealBalanceTwoFactorAuthWorkflow(dataStore)
  }

  @Provides @ShowPrivateCardDataTwoFactor
  fun providesShowPrivateBalanceDataTwoFactorAuthWorkflow(
    @ShowPrivateCardDataTwoFactor dataStore: BalanceTwoFactorDataStore
  ): BalanceTwoFactorAuthWorkflow {
    // Same construction as the reset-password provider; only the qualifier on the result and on
    // the parameter differs.
    return RealBalanceTwoFactorAuthWorkflow(dataStore)
  }

  @Provides @AccountAndRoutingTwoFactor
  fun providesAccountAndRoutingBalanceDataTwoFactorAuthWorkflow(
    @AccountAndRoutingTwoFactor dataStore: BalanceTwoFactorDataStore
  ): BalanceTwoFactorAuthWorkflow {
    return RealBalanceTwoFactorAuthWorkflow(dataStore)
  }
}
