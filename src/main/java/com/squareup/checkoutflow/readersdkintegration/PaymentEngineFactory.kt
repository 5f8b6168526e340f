/*
 * Builds a RealPaymentEngine for a given server messenger and set of card readers. It combines
 * them with the injected reader messenger, app state observer, main scheduler, analytics, features
 * and gift cards.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.analytics.Analytics
import com.squareup.cardreaders.Cardreaders
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.giftcard.GiftCards
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.RealPaymentEngine
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.sdk.reader2.shared.analytics.ReaderSdkAnalytics
import com.squareup.settings.server.Features
import com.squareup.thread.Main

import io.reactivex.Scheduler

import javax.inject.Inject

class PaymentEngineFactory
@Inject constructor(
  private val readerMessenger: CardreaderPayments,
  private val backgroundObserver: ApplicationStateObserver,
  @Main private val mainScheduler: Scheduler,
  private val analytics: Analytics,
  private val features: Features,
  private val giftCards: GiftCards
) {
  // Each call returns a new engine and wraps analytics in a new ReaderSdkAnalytics. The other
  // injected objects are passed as held, so engines from one factory receive the same instances.
  fun create(serverMessenger: PaymentServiceMessenger, cardreaders: Cardreaders): PaymentEngine {
    return RealPaymentEngine(
        readerMessenger,
        serverMessenger,
        backgroundObserver,
        mainScheduler,
        ReaderSdkAnalytics(analytics),
        cardreaders,
        features,
        giftCards
    )
  }
}
