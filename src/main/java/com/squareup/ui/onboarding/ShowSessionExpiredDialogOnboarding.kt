/*
 * Reads a stored session-expired flag at onboarding scope exit, clears it, and hands the current
 * activity to the logged-out starter.
 */
package com.squareup.ui.onboarding

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.onboarding.OnboardingScope
import com.squareup.settings.ShowSessionExpired
import com.squareup.ui.ActivityProvider
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * When the onboarding scope exits, shows the session expired dialog if it was requested.
 */
@SingleIn(OnboardingScope::class)
class ShowSessionExpiredDialogOnboarding @Inject constructor(
  private val loggedOutStarter: LoggedOutStarter,
  private val activityProvider: ActivityProvider,
  @ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : Scoped {

  /**
   * Entry does nothing; all work waits for scope exit.
   */
  override fun onEnterScope(scope: MortarScope) {}

  override fun onExitScope() {
    if (showSessionExpired.get()) {
      // The flag is reset before showing, so each request shows the dialog once. If showing
      // throws, the flag is already false.
      showSessionExpired.set(false)
      loggedOutStarter.showSessionExpired(activityProvider.activity)
    }
  }
}
