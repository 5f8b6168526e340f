/*
 * Watches navigation while the activity scope is alive, remembering the latest screen. When the
 * scope exits with the session-expired preference set, it clears the flag. It then either reports
 * the pending API transaction as canceled, with the user not logged in and that remembered screen,
 * or shows the session-expired screen.
 */
package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiTransactionController
import com.squareup.api.ApiTransactionState
import com.squareup.container.NavigationLogger
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.mortar.MortarScopes
import com.squareup.settings.ShowSessionExpired
import com.squareup.ui.ActivityProvider
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * When the activity scope exits with the session-expired flag set, clears the flag and either
 * cancels the pending API transaction or shows the session expired screen.
 */
@SingleIn(ActivityScope::class)
class ShowSessionExpiredDialog @Inject constructor(
  private val apiTransactionController: ApiTransactionController,
  private val apiTransactionState: ApiTransactionState,
  private val loggedOutStarter: LoggedOutStarter,
  private val activityProvider: ActivityProvider,
  @ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : Scoped {
  /**
   * Stays null until the first navigation event arrives, and can then be passed on as null.
   */
  private var currentScreen: String? = null
  override fun onEnterScope(scope: MortarScope) {
    // Keeps the last entry of the last destination's history, which is the newest screen.
    val navigation = NavigationLogger.navigation
        .subscribe({ log -> currentScreen = log.destinations.last().newHistoryForLogs.last() })
    // Disposes the subscription when the scope exits, so it does not outlive the scope.
    MortarScopes.disposeOnExit(scope, navigation)
  }

  override fun onExitScope() {
    if (showSessionExpired.get()) {
      // Clears the flag before acting, so a later scope exit does not handle the same expiry
      // again.
      showSessionExpired.set(false)
      if (apiTransactionState.isApiTransactionRequest()) {
        apiTransactionController.handleApiTransactionCanceled(
            currentScreen,
            ApiErrorResult.USER_NOT_LOGGED_IN
        )
      } else {
        loggedOutStarter.showSessionExpired(activityProvider.activity)
      }
    }
  }
}
