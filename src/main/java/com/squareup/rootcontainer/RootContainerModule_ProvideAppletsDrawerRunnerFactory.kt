/*
 * Factory that builds an AppletsDrawerRunner by taking the runner factory from its provider and
 * passing it to RootContainerModule.
 */
package com.squareup.rootcontainer

import com.squareup.appletsdrawer.AppletsDrawerRunner
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RootContainerModule_ProvideAppletsDrawerRunnerFactory(
  private val factory: Provider<AppletsDrawerRunnerFactory>
) : Factory<AppletsDrawerRunner> {
  /**
   * Resolves the provider and calls the module on every get(), with no caching.
   */
  override fun get(): AppletsDrawerRunner = provideAppletsDrawerRunner(factory.get())

  companion object {
    // Holds the provider unresolved until get() runs.
    @JvmStatic fun create(
      factory: Provider<AppletsDrawerRunnerFactory>
    ): RootContainerModule_ProvideAppletsDrawerRunnerFactory =
        RootContainerModule_ProvideAppletsDrawerRunnerFactory(factory)

    // Fails with a NullPointerException carrying the given message if the module method returns
    // null.
    @JvmStatic fun provideAppletsDrawerRunner(factory: AppletsDrawerRunnerFactory): AppletsDrawerRunner =
        Preconditions.checkNotNull(
          RootContainerModule.provideAppletsDrawerRunner(factory),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
