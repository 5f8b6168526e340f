/*
 * Listens for push-payment-status-updated push messages during the logged-in scope, gated on the
 * ENABLE_PAY_WITH_SQUARE_CASH feature. Each message is logged to analytics with the current epoch
 * time and its transaction id. It is then turned into a fetch request on
 * FetchPushPaymentStatusRequester, so whoever observes that requester refetches status. The
 * subscription is disposed when the Mortar scope exits.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.analytics.PayWithCashAppEvent
import com.squareup.mortar.disposeOnExit
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.util.rx2.gateBy
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesMultibinding(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class PushPaymentStatusPushNotificationManager @Inject constructor(
  private val pushMessages: PushMessageDelegate,
  private val requestFetcher: FetchPushPaymentStatusRequester,
  private val features: Features,
  private val analytics: Analytics,
  private val currentTime: CurrentTime
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    val observePushNotifications =
      pushMessages.observe(PushMessage.PushPaymentStatusUpdated::class.java)
        .gateBy(
            features.enabled(
                Features.Feature.ENABLE_PAY_WITH_SQUARE_CASH
            )
        )

    // Logging runs before the fetch request, so the analytics timestamp marks when the push
    // arrived rather than when any fetch started.
    observePushNotifications.subscribe {
      logPushReceived(it)

      // When we receive this push message, let everyone else know that we need to fetch
      // any updated information.
      requestFetcher.requestFetch()
    }.disposeOnExit(scope)
  }

  /**
   * The timestamp comes from the injected CurrentTime in epoch milliseconds, not from the push
   * payload; only the transaction id is taken from the message.
   */
  private fun logPushReceived(pushMessage: PushMessage.PushPaymentStatusUpdated) {
    analytics.logEvent(
        PayWithCashAppEvent.pushNotificationReceivedEvent(
            currentTime.instant().toEpochMilli(),
            pushMessage.transactionId
        )
    )
  }

  override fun onExitScope() {
  }
}
