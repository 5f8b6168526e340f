/*
 * Reads a HelpshiftConfiguration from an Intent extra. When it is a real configuration, installs
 * the Helpshift service and logs the merchant in, returning the service only if the install
 * succeeded. There is one instance per logged-in scope.
 */
package com.squareup.helpshift

import android.content.Intent
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
public class RealHelpshiftHelper @Inject constructor(
  private val helpshiftService: HelpshiftService
) : HelpshiftHelper {

  /**
   * Returns null if there is no intent, no [HelpshiftConfiguration] in it, or the install fails.
   */
  override fun install(intent: Intent?): HelpshiftService? {
    if (intent == null) {
      return null
    }
    // A missing extra is handled like NoHelpshiftConfiguration, so both return null.
    val helshiftConfiguration =
      intent.getParcelableExtra<HelpshiftConfiguration>("HelpshiftConfiguration")
          ?: HelpshiftConfiguration.NoHelpshiftConfiguration

    return when (helshiftConfiguration) {
      is HelpshiftConfiguration.NoHelpshiftConfiguration -> null
      is HelpshiftConfiguration.RealHelpshiftConfiguration -> {
        val installed = helpshiftService.install(
            helshiftConfiguration.apiKey,
            helshiftConfiguration.domainName,
            helshiftConfiguration.appId
        )
        // Login runs only after a successful install. A failed install returns null without
        // logging in.
        if (installed) {
          helpshiftService.login(
              helshiftConfiguration.hmacToken,
              helshiftConfiguration.deviceLookupToken
          )
          helpshiftService
        } else {
          null
        }
      }
    }
  }
}
