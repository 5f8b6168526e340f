/*
 * Dagger factory for the notification-source set contributed by PendingPaymentsModule. Each get()
 * pulls both dependencies from their Providers and hands them to the static provide method, which
 * calls the module and null-checks the result. The static create only wraps the two providers in a
 * new factory.
 */
package com.squareup.payment.pending

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PendingPaymentsModule_ProvidePendingPaymentsNotificationsSourceFactory(
  private val pendingPaymentsNotificationsSource: Provider<PendingPaymentsNotificationsSource>,
  private val features: Provider<Features>
) : Factory<Set<NotificationsSource>> {
  /**
   * Fresh values are fetched from both providers on every call, so the feature flag is checked
   * again each time.
   */
  override fun `get`(): Set<NotificationsSource> {
    return providePendingPaymentsNotificationsSource(
        pendingPaymentsNotificationsSource.get(),
        features.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      pendingPaymentsNotificationsSource: Provider<PendingPaymentsNotificationsSource>,
      features: Provider<Features>
    ): PendingPaymentsModule_ProvidePendingPaymentsNotificationsSourceFactory {
      return PendingPaymentsModule_ProvidePendingPaymentsNotificationsSourceFactory(
          pendingPaymentsNotificationsSource, features
      )
    }

    @JvmStatic
    fun providePendingPaymentsNotificationsSource(
      pendingPaymentsNotificationsSource: PendingPaymentsNotificationsSource,
      features: Features
    ): Set<NotificationsSource> {
      // Throws NullPointerException with this message if the module returns null; an empty set
      // passes the check.
      return Preconditions.checkNotNull(PendingPaymentsModule.providePendingPaymentsNotificationsSource(
          pendingPaymentsNotificationsSource, features
      ), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
