package com.squareup.gatekeeper

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Contributed to the activity scope. The logged-out scope binds the same implementation in its own
 * module.
 */
@Module
@ContributesTo(ActivityScope::class)
internal abstract class ActivityGatekeepersModule {

  /**
   * Installs the [RealGatekeeperRootWorkflowWrapper] as the [GatekeeperRootWorkflowWrapper]
   * implementation in the scope of the `Activity`.
   */
  @Binds
  abstract fun bindRootGatekeeperWrapper(
    impl: RealGatekeeperRootWorkflowWrapper
  ): GatekeeperRootWorkflowWrapper

  @Binds
  abstract fun bindGatekeeping(impl: RealGatekeeping): Gatekeeping

  /** Registers [RealGatekeeping] in the activity scope, where it follows the activity's visibility. */
  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindGatekeepingAsScoped(impl: RealGatekeeping): Scoped
}
