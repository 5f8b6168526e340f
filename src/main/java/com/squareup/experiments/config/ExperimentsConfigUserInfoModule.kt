package com.squareup.experiments.config

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * A module which contributes a [CustomerTypeStatusUpdater] as a [Scoped] of the logged-in scope.
 */
@Module
@ContributesTo(LoggedInScope::class)
public abstract class ExperimentsConfigUserInfoModule {

  /**
   * Joins the logged-in scope's Scoped set, so the updater is entered and exited with each
   * logged-in session.
   */
  @Binds @IntoSet @ForScope(LoggedInScope::class)
  public abstract fun bindCustomerTypeStatusUpdater(customerTypeStatusUpdater: CustomerTypeStatusUpdater): Scoped
}
