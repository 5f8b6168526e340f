/*
 * Looks up the Google advertising ID on the injected executor, stores it in a preference, and
 * forwards every stored value to the analytics environment. Scope entry starts both the lookup and
 * the preference subscription. That subscription is held in a `SerialDisposable` and disposed on
 * scope exit.
 */
package com.squareup.adanalytics

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.AdId
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.Executor
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

@SingleIn(AppScope::class)
class AdIdGatherer @Inject constructor(
  private val context: Application,
  private val analyticsUpdaterFacade: AnalyticsEnvironment,
  private val executor: Executor,
  @AdId adIdCache: Preference<String>
) : Scoped {

  private val adIdCache: Preference<String>
  /**
   * Holds the preference subscription so `onExitScope` can dispose it.
   */
  private val analyticsUpdater = SerialDisposable()

  init {
    this.adIdCache = adIdCache
  }

  override fun onEnterScope(scope: MortarScope) {
    // `getAdvertisingIdInfo` is a blocking call, so it runs on the executor instead of the
    // caller's thread.
    executor.execute { this.acquireGoogleAdvertisingId() }
    // The rx-preferences observable emits the current stored value first, then each later change,
    // including the one written by the lookup.
    adIdCache.asObservable()
        .subscribe { analyticsUpdaterFacade.setAdvertisingId(it) }
        .let { analyticsUpdater.set(it) }
  }

  override fun onExitScope() {
    analyticsUpdater.dispose()
  }

  private fun acquireGoogleAdvertisingId() {
    try {
      val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
      val adId = adInfo.id
      val adIsLatEnabled = adInfo.isLimitAdTrackingEnabled()
      Timber.tag("AdIdGatherer")
          .d("Successfully got google ad id: %s, %s", adId, adIsLatEnabled)
      // A null ID makes `!!` throw. The catch below then logs the failure, and the cached value is
      // left unchanged.
      adIdCache.set(adId!!)
    } catch (e: Exception) {
      Timber.tag("AdIdGatherer").d("Failed to get advertising id")
    }
  }
}
