// Stand-in for the Helpshift SDK's entry points (com.helpshift.Core, CoreInternal): this build has
// no Helpshift service. Installing records the configuration and logging in records the user, so
// the app's flow runs; no conversation is ever opened, so none is active and no message is unread.
package com.helpshift

import android.app.Application
import android.content.Context
import com.helpshift.exceptions.InstallException

object Core {
  /** What the SDK's install hands its support features. */
  interface ApiProvider

  @Volatile private var apiProvider: ApiProvider? = null

  @Volatile var installConfig: InstallConfig? = null
    private set

  @Volatile var user: HelpshiftUser? = null
    private set

  @JvmStatic
  fun init(provider: ApiProvider) {
    apiProvider = provider
  }

  /** Throws [InstallException] when [init] was not called first or a key is blank. */
  @JvmStatic
  fun install(
    application: Application,
    apiKey: String,
    domainName: String,
    appId: String,
    config: InstallConfig
  ) {
    if (apiProvider == null) throw InstallException("Core.init() was not called")
    if (apiKey.isBlank() || domainName.isBlank() || appId.isBlank()) {
      throw InstallException("apiKey, domainName and appId are required")
    }
    installConfig = config
  }

  @JvmStatic
  fun login(helpshiftUser: HelpshiftUser) {
    user = helpshiftUser
  }

  @JvmStatic
  fun registerDeviceToken(context: Context, deviceToken: String) = Unit
}

object CoreInternal {
  @Volatile var isInForeground: Boolean = false
    private set

  @JvmStatic
  fun onAppForeground() {
    isInForeground = true
  }

  @JvmStatic
  fun onAppBackground() {
    isInForeground = false
  }
}
