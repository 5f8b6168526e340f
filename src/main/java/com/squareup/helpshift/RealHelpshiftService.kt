/*
 * Wraps the Helpshift SDK for one logged-in session. install sets up the SDK once, login
 * identifies the merchant, and start and stop report foreground and background to the SDK. Two
 * flags hold the state: start needs a successful install and no earlier start, and stop needs a
 * prior start. Calls made out of that order are logged and ignored.
 */
package com.squareup.helpshift

import android.app.Application
import android.os.Handler
import com.helpshift.Core
import com.helpshift.CoreInternal
import com.helpshift.HelpshiftUser
import com.helpshift.InstallConfig
import com.helpshift.exceptions.InstallException
import com.helpshift.support.Support
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.AccountStatusSettings
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

@SingleIn(LoggedInScope::class)
class RealHelpshiftService @Inject constructor(
  private val application: Application,
  private val accountStatusSettings: AccountStatusSettings
) : HelpshiftService {
  /**
   * Set to true only when Core.install succeeds. A failed install leaves it false, so a later
   * install call tries again.
   */
  private var isInstalled = false
  private var isStarted = false

  override fun isInstalled(): Boolean {
    return isInstalled
  }

  override fun install(apiKey: String, domainName: String, appId: String): Boolean {
    // After one success, later calls return true without running setup again, whatever arguments
    // they pass.
    if (isInstalled) {
      return true
    }

    Core.init(Support.getInstance() as Core.ApiProvider)

    val extras: MutableMap<String, Any> = HashMap()
    extras["disableHelpshiftBranding"] = true
    // Lifecycle tracking is requested as manual; start and stop report foreground and background
    // explicitly.
    extras["manualLifecycleTracking"] = true

    val config = InstallConfig.Builder()
        .setEnableInAppNotification(false)
        .setEnableLogging(false)
        .setExtras(extras)
        .build()

    // InstallException is logged and becomes false. Any other exception is not caught here.
    isInstalled = try {
      Core.install(application, apiKey, domainName, appId, config)
      true
    } catch (e: InstallException) {
      Timber.tag("RealHelpshiftService").e(e)
      false
    }
    return isInstalled
  }

  override fun login(hmacToken: String, deviceLookupToken: String) {
    // The merchant location settings supply the user's token, email and name; the hmac token
    // becomes the user's auth token.
    val merchant = accountStatusSettings.merchantLocationSettings

    val helpshiftUser = HelpshiftUser.Builder(merchant.token, merchant.email)
        .setAuthToken(hmacToken)
        .setName(merchant.name)
        .build()

    Core.login(helpshiftUser)
    Core.registerDeviceToken(application, deviceLookupToken)
  }

  override fun isConversationActive(): Boolean {
    return Support.isConversationActive()
  }

  override fun getNotificationCount(successHandler: Handler) {
    // Only a success handler is passed; the second argument is null.
    Support.getNotificationCount(successHandler, null)
  }

  override fun start() {
    // For example, after a successful install, the first start sets isStarted, and a second start
    // logs this error and returns without calling the SDK.
    if (!isInstalled || isStarted) {
      Timber.tag("RealHelpshiftService")
          .e(
              "HelpshiftService.start() called in illegal state. (isInstalled: $isInstalled; isStarted: $isStarted)")
      return
    }

    CoreInternal.onAppForeground()
    isStarted = true
  }

  override fun stop() {
    // A stop before any start, or a second stop in a row, is logged and skipped, so
    // onAppBackground is only called after a matching onAppForeground.
    if (!isInstalled || !isStarted) {
      Timber.tag("RealHelpshiftService")
          .e(
              "HelpshiftService.stop() called in illegal state. (isInstalled: $isInstalled; isStarted: $isStarted)")
      return
    }

    CoreInternal.onAppBackground()
    isStarted = false
  }
}
