/*
 * Decides whether checkout should fall back, using two timestamps from the data store, and writes
 * those timestamps as orders start, complete or hit a server error. Starting an order stamps an
 * incomplete-checkout time that completing clears, and a server error stamps its own time and logs
 * an analytics event. The decision reports one reason for each stamp less than 24 hours old, and
 * only while the feature flag is on. A start with no matching completion keeps the app-crash
 * reason active for a day.
 */
package com.squareup.checkoutflow.core.orderbillfallback

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.OrdersFallbackAnalytics.OrdersFallbackErrorEvent
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.InOrdersFallbackTimeout
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.InOrdersFallbackTimeout.FallbackReason
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.NoOrdersFallbackTimeout
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Real implementation of the fallback checking algorithm, which is backed by the data in
 * [OrdersFallbackErrorDataStore].
 */
class OrderOrBillFallbackDataStoreController
@Inject constructor(
  private val analytics: Analytics,
  private val currentTime: CurrentTime,
  private val dataStore: OrdersFallbackErrorDataStore,
  private val features: Features
) : OrderOrBillFallbackDecider, OrderFallbackErrorNotifier {

  companion object {
    // Checkouts fall back for 24 hours, rather than a calendar day
    private val TIMEOUT_DURATION = Duration.ofDays(1)
  }

  override fun ordersFallbackState(): OrdersFallbackState {
    // With the flag off, no fallback is reported whatever is stored, though the notify methods
    // still write their stamps.
    if (!features.isEnabled(Features.Feature.ORDERS_INTEGRATION_FALLBACK)) {
      return NoOrdersFallbackTimeout
    }

    val currentTime = currentTime.instant()
    // Both reasons can hold at once: a server error 2 hours ago and an unfinished checkout 5 hours
    // ago give NetworkError and AppCrash.
    val fallbackReason = mutableSetOf<FallbackReason>()
    if (isInLastServerErrorTimeout(currentTime)) {
      fallbackReason.add(FallbackReason.NetworkError)
    }

    if (isInLastIncompleteCheckoutTimeout(currentTime)) {
      fallbackReason.add(FallbackReason.AppCrash)
    }

    return if (fallbackReason.isNotEmpty()) {
      InOrdersFallbackTimeout(fallbackReason)
    } else {
      NoOrdersFallbackTimeout
    }
  }

  private fun isInLastServerErrorTimeout(currentTime: Instant): Boolean {
    val lastServerErrorInstant =
      dataStore.lastServerErrorInstant ?: return false
    // The check is strict, so an error at 10:00 stops counting exactly at 10:00 the next day; a
    // null stamp means none was recorded.
    return currentTime.isBefore(lastServerErrorInstant + TIMEOUT_DURATION)
  }

  private fun isInLastIncompleteCheckoutTimeout(currentTime: Instant): Boolean {
    val lastIncompleteCheckoutInstant =
      dataStore.lastIncompleteCheckoutInstant ?: return false
    return currentTime.isBefore(lastIncompleteCheckoutInstant + TIMEOUT_DURATION)
  }

  override fun notifyOrdersStarted() {
    // Each start overwrites the earlier stamp, so the timeout runs from the latest start that
    // never reached completion.
    dataStore.lastIncompleteCheckoutInstant = currentTime.instant()
  }

  override fun notifyOrdersCompleted() {
    dataStore.lastIncompleteCheckoutInstant = null
  }

  override fun notifyOrderFallbackError(createPaymentError: String) {
    dataStore.lastServerErrorInstant = currentTime.instant()
    // The error text goes only to analytics; the stored stamp keeps just the time.
    analytics.logEvent(OrdersFallbackErrorEvent(createPaymentError))
  }
}
