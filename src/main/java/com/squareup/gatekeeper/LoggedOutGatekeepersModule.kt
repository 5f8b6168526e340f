package com.squareup.gatekeeper

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.loggedout.LoggedOutScope
import dagger.Binds
import dagger.Module

/**
 * Gives the logged-out scope the same real wrapper the activity scope gets.
 */
@Module
@ContributesTo(LoggedOutScope::class)
abstract class LoggedOutGatekeepersModule {

  /**
   * Installs the [RealGatekeeperRootWorkflowWrapper] as the [GatekeeperRootWorkflowWrapper]
   * implementation in the [LoggedOutScope].
   */
  @Binds
  abstract fun bindRootGatekeeperWrapper(
    impl: RealGatekeeperRootWorkflowWrapper
  ): GatekeeperRootWorkflowWrapper
}
