/*
 * Dagger factory for the session-expired handler. create stores providers for the logged-out
 * starter, the activity provider and the session-expired preference. get resolves each one and
 * passes them to newInstance, which calls the constructor.
 */
package com.squareup.ui.onboarding

import com.f2prateek.rx.preferences2.Preference
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.ui.ActivityProvider
import dagger.internal.Factory
import javax.inject.Provider

class ShowSessionExpiredDialogOnboarding_Factory(
  private val loggedOutStarter: Provider<LoggedOutStarter>,
  private val activityProvider: Provider<ActivityProvider>,
  private val showSessionExpired: Provider<Preference<Boolean>>
): Factory<ShowSessionExpiredDialogOnboarding> {
  /**
   * Builds a new handler on every call, because this factory holds no instance.
   */
  override fun get(): ShowSessionExpiredDialogOnboarding = newInstance(loggedOutStarter.get(),
      activityProvider.get(), showSessionExpired.get())

  companion object {
    @JvmStatic
    fun create(
      loggedOutStarter: Provider<LoggedOutStarter>,
      activityProvider: Provider<ActivityProvider>,
      showSessionExpired: Provider<Preference<Boolean>>
    ): ShowSessionExpiredDialogOnboarding_Factory =
        ShowSessionExpiredDialogOnboarding_Factory(loggedOutStarter, activityProvider,
            showSessionExpired)

    // Arguments must follow the constructor order: starter, activity provider, then preference.
    @JvmStatic
    fun newInstance(
      loggedOutStarter: LoggedOutStarter,
      activityProvider: ActivityProvider,
      showSessionExpired: Preference<Boolean>
    ): ShowSessionExpiredDialogOnboarding = ShowSessionExpiredDialogOnboarding(loggedOutStarter,
        activityProvider, showSessionExpired)
  }
}
