/*
 * Turns each AuthenticatorLoggableEvent into one CdpMessage.Track and sends it through the
 * injected CdpClient. log picks an event name and an attribute map for each event kind, and track
 * builds the message with "feature" → "Login" first and the event's own attributes added after it.
 * Most events are tied to one anonymous entity that lasts as long as the logger. LoginCompleted
 * goes through trackWithMerchant, which ties it to a merchant entity keyed by the merchant token
 * and also records the anonymous id as an attribute.
 */
package com.squareup.ui.login.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.LoginCompleted
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import javax.inject.Inject

/** Logs events to CDP. */
@SingleIn(LoggedOutScope::class)
@ContributesBinding(LoggedOutScope::class)
internal class AuthenticatorCdpLogger @Inject constructor(
  @AuthenticatorCdpClient private val cdpClient: CdpClient
) : AuthenticatorLogger {

  /**
   * Created once per logger, so every event before login carries the same anonymous id, and
   * LoginCompleted's "anonymousToken" attribute holds that same id.
   */
  private val anonymousEntity = CdpEntity.ofAnonymousType("anonymous")

  override fun log(event: AuthenticatorLoggableEvent) {
    // This when is used as an expression, so it must cover every event kind, and a new event type
    // will not compile until it has a branch here.
    val message = when (event) {
      is OnViewScreen -> track(event.getEventName(), attributes = mapOf(
        "screenTitle" to event.screen.getLogName()
      ))
      is OnViewScreenElement -> track(event.getEventName(), attributes = mapOf(
        "screenTitle" to event.screen.getLogName()
      ).plus(event.screenElement.getLoggableAttributes()))
      is Tapped -> track(event.getEventName(), attributes = mapOf(
        "screenTitle" to event.screen.getLogName(),
        "buttonName" to event.button.getLogName()
      ))
      // Authenticated carries no attributes of its own, so its message holds only the "feature"
      // entry.
      Authenticated -> track(event.getEventName())
      is LoginCompleted ->
        trackWithMerchant(event.getEventName(), event.merchantToken,
            attributes = mapOf(
                "anonymousToken" to anonymousEntity.anonymousId!!,
                "merchantToken" to event.merchantToken,
                "unitToken" to event.unitToken))
    }

    cdpClient.log(message)
  }

  /**
   * Only the entity changes here. The attributes still go through track, so they also get the
   * "feature" entry.
   */
  private fun trackWithMerchant(
    eventName: String,
    merchantToken: String,
    attributes: Map<String, String>
  ) = track(
      eventName = eventName,
      entity = CdpEntity.ofType("merchant", merchantToken),
      attributes = attributes
  )

  /**
   * The base entry goes in first and putAll runs after it, so an attribute also named "feature"
   * would replace it. For example, Tapped(EmailPasswordLogin, SignIn) becomes
   * {"feature":"Login","screenTitle":"Email Login","buttonName":"Sign In"}.
   */
  private fun track(
    eventName: String,
    entity: CdpEntity = anonymousEntity,
    attributes: Map<String, String> = emptyMap()
  ): CdpMessage.Track {
    @Suppress("SimplifiableCall")
    val attributeMap = mutableMapOf(FeatureKey to FeatureName).apply {
      putAll(attributes)
    }
    return CdpMessage.Track(
      entity = entity,
      eventName = eventName,
      properties = attributeMap
    )
  }

  companion object {
    const val FeatureKey = "feature"
    const val FeatureName = "Login"
  }
}
