/*
 * Factory that builds a RootWorkflowProvider by taking its factory from the provider and
 * delegating to RootContainerModule.
 */
package com.squareup.rootcontainer

import com.squareup.container.inversion.RootWorkflowProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RootContainerModule_ProvideRootWorkflowProviderFactory(
  private val factory: Provider<RootWorkflowProviderFactory>
) : Factory<RootWorkflowProvider<*>> {
  /**
   * Each call resolves the provider and the module method again; results are not cached.
   */
  override fun get(): RootWorkflowProvider<*> = provideRootWorkflowProvider(factory.get())

  companion object {
    // Keeps the provider unresolved until get() is called.
    @JvmStatic fun create(
      factory: Provider<RootWorkflowProviderFactory>
    ): RootContainerModule_ProvideRootWorkflowProviderFactory =
        RootContainerModule_ProvideRootWorkflowProviderFactory(factory)

    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message.
    @JvmStatic fun provideRootWorkflowProvider(factory: RootWorkflowProviderFactory): RootWorkflowProvider<*> =
        Preconditions.checkNotNull(
          RootContainerModule.provideRootWorkflowProvider(factory),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
