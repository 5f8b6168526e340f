// Stand-in for the app's own helper in the crash library's package (com.bugsnag.android) that
// builds the client. Written from the callers; the library itself (bugsnag-android-core) is the
// served one.
package com.bugsnag.android

import android.content.Context

object HotfixClient {
  /** The manifest's key when the app declares none; a client made with it delivers locally. */
  private const val NO_API_KEY = "00000000000000000000000000000000"
  private const val NO_KEY_RELEASE_STAGE = "no-api-key"

  /**
   * A client configured from the manifest. Without a key in the manifest the client records
   * breadcrumbs, runs callbacks and hands its reports to [LocalDelivery]. Uncaught exceptions reach
   * it through the handler the app's crash reporter installs, not through the library's own.
   */
  @JvmStatic fun createBugsnagClient(context: Context): Client {
    val configuration = try {
      Configuration.load(context)
    } catch (noKey: RuntimeException) {
      Configuration(NO_API_KEY).apply {
        releaseStage = NO_KEY_RELEASE_STAGE
        autoTrackSessions = false
        delivery = LocalDelivery
      }
    }
    configuration.enabledErrorTypes.unhandledExceptions = false
    return Client(context, configuration)
  }
}
