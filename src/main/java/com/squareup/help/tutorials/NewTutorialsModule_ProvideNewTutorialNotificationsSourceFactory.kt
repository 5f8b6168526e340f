/*
 * A Dagger factory for the module's set contribution. It holds providers for the tutorial source
 * and Features, and each get() resolves both providers and delegates to the module's provider
 * method through the static helper.
 */
package com.squareup.help.tutorials

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NewTutorialsModule_ProvideNewTutorialNotificationsSourceFactory(
    private val newTutorialNotificationsSource: Provider<NewTutorialNotificationsSource>,
    private val features: Provider<Features>,
) : Factory<@JvmSuppressWildcards Set<NotificationsSource>> {
  /**
   * Both providers are resolved on every call, so nothing is cached here and the feature flag is
   * read again each time.
   */
  override fun `get`(): Set<NotificationsSource> =
      provideNewTutorialNotificationsSource(newTutorialNotificationsSource.get(), features.get())

  companion object {
    @JvmStatic
    fun create(newTutorialNotificationsSource: Provider<NewTutorialNotificationsSource>,
        features: Provider<Features>): NewTutorialsModule_ProvideNewTutorialNotificationsSourceFactory
        = NewTutorialsModule_ProvideNewTutorialNotificationsSourceFactory(newTutorialNotificationsSource,
        features)

    // Wraps the module call in a not-null check that fails with the given message on null. Both
    // branches of the module method return a set.
    @JvmStatic
    fun provideNewTutorialNotificationsSource(newTutorialNotificationsSource:
        NewTutorialNotificationsSource, features: Features): Set<NotificationsSource> =
        Preconditions.checkNotNull(NewTutorialsModule.provideNewTutorialNotificationsSource(newTutorialNotificationsSource,
        features), "Cannot return null from a non-@Nullable @Provides method")
  }
}
