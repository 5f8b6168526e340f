/*
 * Supplies RolodexContactLoader instances to Dagger by resolving four Providers and passing the
 * results to the module's companion provider method. create() only stores the Providers, and
 * nothing is resolved until get() runs. The static provideRolodexContactLoader wraps the module
 * call in a null check, so callers get a non-null loader or an exception.
 */
package com.squareup.redeemrewards

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import javax.inject.Provider

public class RedeemRewardWorkflowModule_Companion_ProvideRolodexContactLoaderFactory(
  private val connectivityMonitor: Provider<ConnectivityMonitor>,
  private val mainScheduler: Provider<Scheduler>,
  private val threadEnforcer: Provider<ThreadEnforcer>,
  private val rolodex: Provider<RolodexServiceHelper>
) : Factory<RolodexContactLoader> {
  /**
   * Each call resolves every Provider again and constructs a new loader, because this class keeps
   * no cached instance.
   */
  override fun `get`(): RolodexContactLoader =
      provideRolodexContactLoader(connectivityMonitor.get(), mainScheduler.get(), threadEnforcer.get(), rolodex.get())

  public companion object {
    @JvmStatic
    public fun create(
      connectivityMonitor: Provider<ConnectivityMonitor>,
      mainScheduler: Provider<Scheduler>,
      threadEnforcer: Provider<ThreadEnforcer>,
      rolodex: Provider<RolodexServiceHelper>
    ): RedeemRewardWorkflowModule_Companion_ProvideRolodexContactLoaderFactory =
        RedeemRewardWorkflowModule_Companion_ProvideRolodexContactLoaderFactory(connectivityMonitor, mainScheduler, threadEnforcer, rolodex)

    @JvmStatic
    public fun provideRolodexContactLoader(
      connectivityMonitor: ConnectivityMonitor,
      mainScheduler: Scheduler,
      threadEnforcer: ThreadEnforcer,
      rolodex: RolodexServiceHelper
    ): RolodexContactLoader =
        Preconditions.checkNotNull(RedeemRewardWorkflowModule.provideRolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer,
            rolodex), "Cannot return null from a non-@Nullable @Provides method")
  }
}
