/*
 * Provides a RolodexContactLoader to the activity-scoped graph under the
 * RedeemRewardRolodexContactLoader qualifier. It is built from the connectivity monitor, the
 * main-thread scheduler and thread enforcer, and the Rolodex service helper. The same loader is
 * also added to the activity's set of Mortar Scoped objects, so the scope drives its lifecycle.
 */
package com.squareup.redeemrewards

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import mortar.Scoped

@Module
@ContributesTo(ActivityScope::class)
abstract class RedeemRewardWorkflowModule {
  /**
   * Because the provider below is SingleIn(ActivityScope), the loader put into the Scoped set is
   * the same instance that other injection sites receive.
   */
  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindRolodexContactLoaderAsScoped(
    @RedeemRewardRolodexContactLoader rolodexContactLoader: RolodexContactLoader
  ): Scoped

  companion object {

    @Provides
    @SingleIn(ActivityScope::class)
    @RedeemRewardRolodexContactLoader
    fun provideRolodexContactLoader(
      connectivityMonitor: ConnectivityMonitor,
      @Main mainScheduler: Scheduler,
      @Main threadEnforcer: ThreadEnforcer,
      rolodex: RolodexServiceHelper
    ): RolodexContactLoader = RolodexContactLoader(
        connectivityMonitor,
        mainScheduler,
        threadEnforcer,
        rolodex
    )
  }
}
