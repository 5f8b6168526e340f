/*
 * Binds the experiments client into the app scope. One ExperimentsClientManager is built from the
 * ExperimentsConfig and kept for the scope's life, and that same instance is returned wherever an
 * ExperimentsClient is requested.
 */
package com.squareup.experiments.config

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.experiments.ExperimentsClient
import com.squareup.experiments.ExperimentsClientFactory
import com.squareup.experiments.ExperimentsClientManager
import com.squareup.experiments.ExperimentsConfig
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
public abstract class ExperimentsConfigReleaseModule {
  /**
   * Exposes the manager as the [ExperimentsClient].
   */
  @Binds
  public abstract fun bindExperimentsClient(
    experimentsClientManager: ExperimentsClientManager
  ): ExperimentsClient

  public companion object {
    /**
     * SingleIn(AppScope) means every injection point shares one manager.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideExperimentsClient(
      experimentsConfig: ExperimentsConfig
    ): ExperimentsClientManager = ExperimentsClientFactory.createManager(experimentsConfig)
  }
}
