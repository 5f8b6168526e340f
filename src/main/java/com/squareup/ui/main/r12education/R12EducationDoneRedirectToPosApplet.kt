/*
 * Ends R12 education by activating the legacy order entry applet through its gateway whenever the
 * redirector is asked to redirect.
 */
package com.squareup.ui.main.r12education

import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.ui.help.R12EducationDoneRedirector
import javax.inject.Inject

class R12EducationDoneRedirectToPosApplet @Inject constructor(
  private val orderEntryApplet: LegacyOrderEntryAppletGateway,
) : R12EducationDoneRedirector {
  override fun redirect() {
    orderEntryApplet.activateApplet()
  }
}
