/*
 * Drives RealCheckoutInformationEventLogger through a checkout and checks the single
 * RealCheckoutInformationEvent it sends to analytics. Every collaborator is an object built in
 * place. Analytics is a reflection proxy that records each logged EventStreamEvent into events.
 * The clock reads the mutable now field, so a test moves time by adding to now between calls. The
 * settings objects hold fixed answers, which is why skip_receipt_screen_enabled is expected to be
 * true.
 */
package com.squareup.checkoutflow.analytics

import android.location.Location
import com.squareup.analytics.Analytics
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType
import com.squareup.settings.server.Features
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.util.Clock
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class RealCheckoutInformationEventLoggerTest {
  /**
   * Filled only by the analytics proxy below; each test reads it after its calls.
   */
  private val events = mutableListOf<EventStreamEvent>()
  private val analytics = java.lang.reflect.Proxy.newProxyInstance(
    Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, method, args ->
    if (method.name == "logEvent" && args[0] is EventStreamEvent) events += args[0] as EventStreamEvent
    null
  } as Analytics

  /**
   * Starts at 10,000 ms, and all four clock readings return it, so elapsed time is whatever a test
   * adds.
   */
  private var now = 10_000L
  private val clock = object : Clock {
    override val currentTimeMillis get() = now
    override val elapsedRealtime get() = now
    override val uptimeMillis get() = now
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance()
    override fun withinPast(location: Location, millis: Long) = true
  }
  private val skipReceipt = object : SkipReceiptScreenSettings {
    override fun canSkipReceiptScreen() = true
    override fun skipReceiptScreenForFastCheckout() = true
    override fun updateSkipReceiptScreenSettings(skipReceiptScreen: Boolean) = Unit
  }
  private val signatureSettings = object : SignatureSettingsProvider {
    override val settings: StateFlow<SignatureSettings> = MutableStateFlow(
      SignatureSettings(
        false, false, false, false, false, SignatureSettings.PaperReceiptTipType.TRADITIONAL,
        false, false, false, 0L
      )
    )

    override fun set(settingsData: SignatureSettings) = Unit
  }
  private val sounds = object : PaymentSoundSettings {
    override var allowCardNetworkSounds = false
    override val allowCardNetworkSoundsObservable: Observable<Boolean> = Observable.just(false)
  }
  private val features = object : Features {
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun isEnabled(feature: Features.Feature) = false
  }
  /**
   * The same proxy serves both CheckoutStartedAnalytics and the logger, so events from either land
   * in one list, which is why the tests filter by type.
   */
  private val logger = RealCheckoutInformationEventLogger(
    CheckoutStartedAnalytics(analytics, features, sounds), clock, skipReceipt, signatureSettings,
    analytics
  )

  @Test fun `a finished checkout is logged once with its taps, screens and time`() {
    // Trace: the checkout starts at 10,000, the second start at 11,000 is expected to be ignored,
    // and finishing at 13,500 gives 13,500 - 10,000 = 3,500 ms.
    logger.startCheckoutIfHasNot("client-1", 500L)
    now += 1_000
    logger.startCheckoutIfHasNot("client-2", 700L)
    logger.tap()
    logger.tap()
    logger.showScreen()
    now += 2_500
    logger.finishCheckout(
      TenderType.CARD, "bill-1", true, CheckoutflowAnalytics.ChosenApi.Bills, "client-1"
    )
    // This tap and the second finish come after the checkout ended; the single-event assertion
    // shows that neither is counted nor logged.
    logger.tap()
    logger.finishCheckout(
      TenderType.CARD, "bill-2", true, CheckoutflowAnalytics.ChosenApi.Bills, "client-1"
    )

    val information = events.filterIsInstance<RealCheckoutInformationEvent>()
    assertEquals(1, information.size)
    with(information.single()) {
      assertEquals(2, number_of_taps)
      assertEquals(1, number_of_screens)
      assertEquals(3_500, number_of_milliseconds)
      assertEquals("bill-1", _payment_token)
      assertEquals("card", tender_type)
      assertEquals("client-1", checkout_client_id)
      assertEquals(true, skip_receipt_screen_enabled)
    }
  }

  @Test fun `a cancelled checkout logs no information event`() {
    logger.startCheckoutIfHasNot("client-1", 500L)
    // After a cancel, the later finish is expected to log nothing.
    logger.cancelCheckout(null, CheckoutflowAnalytics.ChosenApi.Orders, "client-1")
    logger.finishCheckout(null, "bill-1", true, CheckoutflowAnalytics.ChosenApi.Orders, "client-1")

    assertEquals(0, events.filterIsInstance<RealCheckoutInformationEvent>().size)
  }
}
