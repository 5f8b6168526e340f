package com.squareup.analytics

import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.analytics.event.SposAppEvent
import com.squareup.analytics.event.ViewEvent
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.cdphelper.AutomaticLoggingCdpClient
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.user.MerchantToken
import javax.inject.Inject

/**
 * Logs each event twice: as is to eventstream v2 through [analytics], and as a CDP track on the
 * merchant, named after the click's description or the screen viewed.
 */
@SingleIn(LoggedInScope::class)
class RealPosEs2CdpLogger @Inject constructor(
  @MerchantToken private val merchantToken: String,
  @AutomaticLoggingCdpClient private val cdpClient: CdpClient,
  private val analytics: Analytics
) : PosEs2CdpLogger {
  private val merchant = CdpEntity.ofType(MERCHANT, merchantToken)

  override fun logClickEvent(clickEvent: ClickEvent) {
    analytics.logEvent(clickEvent)
    cdpClient.log(
      CdpMessage.Track(
        entity = merchant,
        eventName = clickEvent.description,
        properties = clickEvent.cdpProperties()
      )
    )
  }

  override fun logViewEvent(viewEvent: ViewEvent) {
    analytics.logEvent(viewEvent)
    cdpClient.log(
      CdpMessage.Track.Screen(
        entity = merchant,
        screenName = viewEvent.mobile_view_event_to,
        properties = viewEvent.cdpProperties()
      )
    )
  }

  /** The applet, text and properties the event carries; absent ones are left out. */
  private fun SposAppEvent.cdpProperties(): Map<String, Any> =
    buildMap {
      mobile_event_properties_applet?.let { put(APPLET, it) }
      mobile_event_properties_text?.let { put(TEXT, it) }
      mobile_event_properties_properties?.let { putAll(it) }
    }

  private companion object {
    const val MERCHANT = "merchant"
    const val APPLET = "applet"
    const val TEXT = "text"
  }
}
