package com.squareup.sdk.reader2.shared.android

import com.squareup.mortar.AppContextWrapper
import mortar.MortarScope

/**
 * Exposes the app and logged-in Mortar scopes. It is looked up as a system service on the app
 * context.
 */
interface AppDelegate {
  val appScope: MortarScope
  val loggedInScope: MortarScope

  /**
   * The service name is the fully qualified name of AppDelegate, so a provider must register under
   * exactly that name.
   */
  object Locator {
    /**
     * Returns the [AppDelegate] service that was provided to the app context.
     * */
    fun <T : AppDelegate> getAppDelegate(): T = (AppContextWrapper.appContext()
        .getSystemService(AppDelegate::class.java.name) as T)

    /**
     * Checks if the service provided is an [AppDelegate] service.
     * */
    fun isAppDelegateService(name: String): Boolean = AppDelegate::class.java.name == name
  }
}
