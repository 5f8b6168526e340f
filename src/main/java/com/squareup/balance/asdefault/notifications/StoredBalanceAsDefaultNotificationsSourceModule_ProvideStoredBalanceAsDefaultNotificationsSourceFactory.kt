/*
 * Dagger Factory that supplies the module's one-element source set. get() pulls a source from the
 * Provider and passes it to the static provide method, which delegates to the module and rejects a
 * null result.
 */
package com.squareup.balance.asdefault.notifications

import com.squareup.notificationcenterdata.NotificationsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StoredBalanceAsDefaultNotificationsSourceModule_ProvideStoredBalanceAsDefaultNotificationsSourceFactory(
  private val storedBalanceAsDefaultNotificationsSource: Provider<StoredBalanceAsDefaultNotificationsSource>
) : Factory<Set<NotificationsSource>> {

  /**
   * Each call asks the Provider again, so whether the same source instance is reused depends on
   * that Provider's scoping.
   */
  override fun get(): Set<NotificationsSource> {
    return provideStoredBalanceAsDefaultNotificationsSource(storedBalanceAsDefaultNotificationsSource.get())
  }

  companion object {
    @JvmStatic
    fun create(
      storedBalanceAsDefaultNotificationsSource: Provider<StoredBalanceAsDefaultNotificationsSource>
    ): StoredBalanceAsDefaultNotificationsSourceModule_ProvideStoredBalanceAsDefaultNotificationsSourceFactory {
      return StoredBalanceAsDefaultNotificationsSourceModule_ProvideStoredBalanceAsDefaultNotificationsSourceFactory(storedBalanceAsDefaultNotificationsSource)
    }

    @JvmStatic
    fun provideStoredBalanceAsDefaultNotificationsSource(
      storedBalanceAsDefaultNotificationsSource: StoredBalanceAsDefaultNotificationsSource
    ): Set<NotificationsSource> {
      // checkNotNull throws a NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(StoredBalanceAsDefaultNotificationsSourceModule.provideStoredBalanceAsDefaultNotificationsSource(storedBalanceAsDefaultNotificationsSource), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
