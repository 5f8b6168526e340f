package com.squareup.gatekeeper

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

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
}
