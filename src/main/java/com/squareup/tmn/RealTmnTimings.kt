package com.squareup.tmn

import android.net.ConnectivityManager
import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.TMN_RECORD_TIMINGS
import com.squareup.settings.server.Features.Feature.TMN_VERBOSE_TIMINGS
import com.squareup.util.Clock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

/**
 * Records when each step of an e-money transaction happens, counted from the tap, while the
 * TMN_RECORD_TIMINGS flag is on. When the transaction completes, the steps are logged as one
 * [TmnTimingsEvent] (posted through [handlerFactory]'s handler, off the reader's path), and also
 * to the log when TMN_VERBOSE_TIMINGS is on. Steps before the first tap are dropped.
 */
class RealTmnTimings @Inject constructor(
  private val features: Features,
  private val clock: Clock,
  private val analytics: Analytics,
  private val handlerFactory: HandlerFactory,
  private val connectivityProvider: Provider<ConnectivityManager>
) : TmnTimings {
  private val lock = Any()
  private var tappedAt: Long = NOT_TAPPED
  private val steps = mutableListOf<Pair<What, Long>>()

  override fun tapped() {
    if (!features.isEnabled(TMN_RECORD_TIMINGS)) return
    synchronized(lock) {
      tappedAt = clock.elapsedRealtime
      steps.clear()
    }
  }

  override fun event(what: What) {
    if (!features.isEnabled(TMN_RECORD_TIMINGS)) return
    val report = synchronized(lock) {
      if (tappedAt == NOT_TAPPED) return
      steps += what to clock.elapsedRealtime - tappedAt
      if (what != What.PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE) return
      val done = steps.toList()
      tappedAt = NOT_TAPPED
      steps.clear()
      done
    }
    handlerFactory.create().post { log(report) }
  }

  private fun log(report: List<Pair<What, Long>>) {
    val timings = report.joinToString(separator = ",") { (what, ms) -> "${what.name}=$ms" }
    val total = report.last().second
    analytics.logEvent(TmnTimingsEvent(timings, total, networkType()))
    if (features.isEnabled(TMN_VERBOSE_TIMINGS)) {
      Timber.tag("TmnTimings").d("TMN transaction took %d ms: %s", total, timings)
    }
  }

  @Suppress("DEPRECATION")
  private fun networkType(): String =
    try {
      connectivityProvider.get().activeNetworkInfo?.typeName ?: "NONE"
    } catch (e: SecurityException) {
      "UNKNOWN"
    }

  private companion object {
    const val NOT_TAPPED = -1L
  }
}
