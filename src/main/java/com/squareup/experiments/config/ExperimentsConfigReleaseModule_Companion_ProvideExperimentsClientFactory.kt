/*
 * Supplies an ExperimentsClientManager by reading the config provider and passing the result to
 * the release module's provideExperimentsClient.
 */
package com.squareup.experiments.config

import com.squareup.experiments.ExperimentsClientManager
import com.squareup.experiments.ExperimentsConfig
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ExperimentsConfigReleaseModule_Companion_ProvideExperimentsClientFactory(private
    val experimentsConfig: javax.inject.Provider<ExperimentsConfig>) : Factory<ExperimentsClientManager>
    {
  /**
   * Reads the config on each call and keeps no instance, so the one-per-scope rule is not enforced
   * here.
   */
  override fun get(): ExperimentsClientManager = provideExperimentsClient(experimentsConfig.get())

  public companion object {
    @JvmStatic
    public fun create(experimentsConfig: javax.inject.Provider<ExperimentsConfig>):
        ExperimentsConfigReleaseModule_Companion_ProvideExperimentsClientFactory =
        ExperimentsConfigReleaseModule_Companion_ProvideExperimentsClientFactory(experimentsConfig)

    // Throws with the given message when the module returns null, keeping the non-null return type
    // true for Java callers.
    @JvmStatic
    public fun provideExperimentsClient(experimentsConfig: ExperimentsConfig):
        ExperimentsClientManager = Preconditions.checkNotNull(ExperimentsConfigReleaseModule.provideExperimentsClient(experimentsConfig),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
