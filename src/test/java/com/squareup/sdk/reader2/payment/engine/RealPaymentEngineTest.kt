/*
 * Checks which state the payment engine starts in for each kind of request, calling initialState
 * directly on the workflow made by PaymentEngineFactory. Almost every collaborator is a proxy that
 * throws on any call, so these tests also show that choosing a start state calls none of them.
 * Create requests with a null continuation or NoContinuation start in Starting; cash and
 * card-on-file continuations start at server authorization; a completion by payment id starts
 * capturing without a card.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.analytics.Analytics
import com.squareup.cardreaders.Cardreaders
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.checkoutflow.readersdkintegration.PaymentEngineFactory
import com.squareup.giftcard.GiftCardSettings
import com.squareup.giftcard.GiftCards
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CompletePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.FirstPartyParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.CardOnFilePayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.CashPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.settings.server.Features
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Where the payment engine starts for each kind of request. */
class RealPaymentEngineTest {
  /**
   * Makes a proxy for interface T that throws UnsupportedOperationException naming the called
   * method, so any use of a dependency fails loudly. java.lang.reflect.Proxy works only for
   * interfaces, so T must be one.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

  /**
   * Apart from the trampoline scheduler and a GiftCards built over throwing proxies, every
   * argument throws if it is used.
   */
  private val engine = PaymentEngineFactory(
    unused<CardreaderPayments>(),
    unused<ApplicationStateObserver>(),
    Schedulers.trampoline(),
    unused<Analytics>(),
    unused<Features>(),
    GiftCards(unused<GiftCardSettings>(), unused<Features>())
  ).create(unused<PaymentServiceMessenger>(), unused<Cardreaders>()).asStatefulWorkflow()

  /**
   * All requests share the key, an amount of 1_000 in USD, an empty attribution and the US locale;
   * only the continuation varies. A null continuation leaves firstPartyParameters null instead of
   * wrapping it.
   */
  private fun create(continuation: PaymentContinuation?) = CreatePaymentProperties(
    idempotencyKey = "key-1",
    apiParameters = PaymentParameters.Builder(Money(1_000L, CurrencyCode.USD)).build(),
    attribution = PaymentAttribution(null, null, emptyList(), emptyList(), null),
    buyerLocale = Locale.US,
    firstPartyParameters = continuation?.let { FirstPartyParameters(paymentContinuation = it) }
  )

  @Test fun noContinuationStartsAReaderInteraction() {
    val props = create(null)
    // Starting holds the props passed in, so equality shows they reach the state unchanged, both
    // with no first-party parameters and with an explicit NoContinuation.
    assertEquals(PaymentEngineState.Starting(props), engine.initialState(props, null))
    val noContinuation = create(PaymentContinuation.NoContinuation)
    assertEquals(PaymentEngineState.Starting(noContinuation), engine.initialState(noContinuation, null))
  }

  @Test fun continuationsGoStraightToTheServer() {
    val cash = engine.initialState(create(PaymentContinuation.CashContinuation), null)
    assertTrue((cash as AuthorizingWithServer).payload is CashPayload)
    // A cash payment starts with no reader interaction attached.
    assertNull(cash.paymentInteraction)

    val onFile = engine.initialState(
      create(PaymentContinuation.CardOnFileContinuation("ccof-1")), null
    ) as AuthorizingWithServer
    // The card-on-file source given in the continuation is carried into the authorization payload.
    assertEquals("ccof-1", (onFile.payload as CardOnFilePayload).cardOnFilePaymentSource)
  }

  @Test fun completingByIdCapturesWithoutACard() {
    assertEquals(
      CapturingWithoutCardPresent("pay-1"),
      engine.initialState(CompletePaymentProperties("pay-1", Locale.US), null)
    )
  }
}
