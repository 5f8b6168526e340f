/*
 * Adds the app-refresh flag to the features tab of crash metadata, using a value that
 * RootContainerConfigurationLogger sets while the logged-in scope is active.
 */
package com.squareup.rootcontainer

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.crash.CrashMetadata.Tab
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Injects [isAppRefreshEnabled] into crash metadata when that info is available.
 */
@ContributesMultibinding(AppScope::class)
@SingleIn(AppScope::class)
class AppRefreshCrashLogger @Inject constructor() : CrashMetadata.Client {
  /**
   * Null outside a logged-in scope: it is set on entering that scope and cleared on exit.
   */
  internal var isAppRefreshEnabled: Boolean? = null

  override fun logCrashMetadata(
    throwable: Throwable,
    metadata: CrashMetadata
  ) {
    // Null is written as "not logged in", otherwise "true" or "false".
    metadata[Tab.FEATURES, "isAppRefreshEnabled"] = isAppRefreshEnabled?.toString() ?: "not logged in"
  }
}
