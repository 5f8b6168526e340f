/*
 * Records the app-refresh flag when the logged-in scope starts: it pushes the value into the
 * app-wide crash logger and sends one session analytics event. On exit it clears the crash logger,
 * so crashes after logout are tagged as not logged in.
 */
package com.squareup.rootcontainer

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Logs the values returned by an `@Inject`ed [RootContainerConfiguration].
 */
@ContributesMultibinding(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RootContainerConfigurationLogger @Inject constructor(
  private val appRefreshCrashLogger: AppRefreshCrashLogger,
  private val rootContainerConfiguration: RootContainerConfiguration,
  private val analytics: Analytics
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // Read once so the crash metadata and the analytics event carry the same value.
    val appRefreshEnabled = rootContainerConfiguration.isAppRefreshEnabled
    appRefreshCrashLogger.isAppRefreshEnabled = appRefreshEnabled
    analytics.logEvent(LoggedInSessionAppRefreshEvent(appRefreshEnabled))
  }

  override fun onExitScope() {
    appRefreshCrashLogger.isAppRefreshEnabled = null
  }
}
