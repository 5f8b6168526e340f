/*
 * Factory that builds an ActionBarNavigationHelper by taking the helper factory from its provider
 * and handing it to RootContainerModule.
 */
package com.squareup.rootcontainer

import com.squareup.applet.ActionBarNavigationHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RootContainerModule_ProvideActionBarNavigationHelperFactory(
  private val factory: Provider<ActionBarNavigationHelperFactory>
) : Factory<ActionBarNavigationHelper> {
  /**
   * Asks the provider and module again on every call; nothing is cached here.
   */
  override fun get(): ActionBarNavigationHelper {
    return provideActionBarNavigationHelper(factory.get())
  }

  companion object {
    /**
     * Wraps a provider so the helper factory is resolved only when get() is called.
     */
    @JvmStatic fun create(
      factory: Provider<ActionBarNavigationHelperFactory>
    ): RootContainerModule_ProvideActionBarNavigationHelperFactory =
        RootContainerModule_ProvideActionBarNavigationHelperFactory(factory)

    /**
     * checkNotNull throws a NullPointerException with this message if the module method returns
     * null.
     */
    @JvmStatic fun provideActionBarNavigationHelper(
      factory: ActionBarNavigationHelperFactory
    ): ActionBarNavigationHelper = Preconditions.checkNotNull(
        RootContainerModule.provideActionBarNavigationHelper(factory),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
