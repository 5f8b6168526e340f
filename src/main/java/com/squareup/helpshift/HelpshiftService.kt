package com.squareup.helpshift

import android.os.Handler

/** The Helpshift support chat SDK: installed and logged in once, started while it is shown. */
interface HelpshiftService {
  fun isInstalled(): Boolean

  /** Installs the SDK; true when it is installed. */
  fun install(apiKey: String, domainName: String, appId: String): Boolean

  fun login(hmacToken: String, deviceLookupToken: String)

  fun isConversationActive(): Boolean

  /** Sends the count of unread messages to [successHandler]. */
  fun getNotificationCount(successHandler: Handler)

  fun start()

  fun stop()
}
