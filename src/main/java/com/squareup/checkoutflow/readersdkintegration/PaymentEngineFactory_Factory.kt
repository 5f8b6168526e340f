/*
 * Dagger factory for PaymentEngineFactory. It holds one Provider per constructor argument and, on
 * each get, resolves them all and calls the constructor. The static create builds this factory
 * from providers. newInstance builds a PaymentEngineFactory directly from values that are already
 * resolved.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.analytics.Analytics
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.giftcard.GiftCards
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import com.squareup.settings.server.Features

import dagger.internal.Factory

import io.reactivex.Scheduler

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class PaymentEngineFactory_Factory(
  private val readerMessenger: Provider<CardreaderPayments>,
  private val backgroundObserver: Provider<ApplicationStateObserver>,
  private val mainScheduler: Provider<Scheduler>,
  private val analytics: Provider<Analytics>,
  private val features: Provider<Features>,
  private val giftCards: Provider<GiftCards>
) : Factory<PaymentEngineFactory> {
  /**
   * Each call queries every provider again, so whether the same dependency comes back depends on
   * how that provider is scoped. A new PaymentEngineFactory is returned every time.
   */
  override fun get(): PaymentEngineFactory =
    newInstance(
        readerMessenger.get(),
        backgroundObserver.get(),
        mainScheduler.get(),
        analytics.get(),
        features.get(),
        giftCards.get()
    )

  companion object {
    @JvmStatic
    fun create(
      readerMessenger: Provider<CardreaderPayments>,
      backgroundObserver: Provider<ApplicationStateObserver>,
      mainScheduler: Provider<Scheduler>,
      analytics: Provider<Analytics>,
      features: Provider<Features>,
      giftCards: Provider<GiftCards>
    ): PaymentEngineFactory_Factory =
        PaymentEngineFactory_Factory(
            readerMessenger, backgroundObserver, mainScheduler, analytics, features, giftCards
        )

    // Passes the arguments in the constructor's order. get delegates here, so both paths construct
    // the object the same way.
    @JvmStatic
    fun newInstance(
      readerMessenger: CardreaderPayments,
      backgroundObserver: ApplicationStateObserver,
      mainScheduler: Scheduler,
      analytics: Analytics,
      features: Features,
      giftCards: GiftCards
    ): PaymentEngineFactory =
        PaymentEngineFactory(
            readerMessenger, backgroundObserver, mainScheduler, analytics, features, giftCards
        )
  }
}
