/*
 * Keeps a cached copy of the push payment status polling settings and refreshes it from
 * PushPaymentServiceHelper on demand. Callers send a trigger through
 * refreshPushPaymentStatusSettings. Once the scope is entered, each trigger starts a fetch whose
 * successful result replaces the cached value. Readers observe the cache, which starts at
 * DEFAULT_POLLING_SETTINGS and keeps its last good value when a fetch fails.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper
import com.squareup.mortar.disposeOnExit
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Fetches and caches the push payment status settings.
 */
@ContributesMultibinding(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class PushPaymentStatusSettingsManager @Inject constructor(
  private val pushPaymentServiceHelper: PushPaymentServiceHelper
) : Scoped {

  /**
   * A PublishRelay holds no value, so triggers sent before onEnterScope subscribes are dropped
   * rather than queued.
   */
  private val refreshTrigger: PublishRelay<Unit> = PublishRelay.create()

  /**
   * A behavior relay, so every new observer immediately receives the current settings, which are
   * the defaults until a fetch succeeds.
   */
  private val pushPaymentStatusSettingsRelay: BehaviorRelay<PayWithCashPollingSettings> =
    BehaviorRelay.createDefault(DEFAULT_POLLING_SETTINGS)

  /**
   * Kicks off a refresh of the cached state of the push payment status settings.
   *
   * This should be called when it is the appropriate time to fetch new PPS polling rate
   * settings.
   */
  fun refreshPushPaymentStatusSettings() {
    refreshTrigger.accept(Unit)
  }

  fun getPushPaymentStatusSettings(): Observable<PayWithCashPollingSettings> {
    // hide() exposes the relay only as an Observable, so outside code cannot push settings into
    // the cache.
    return pushPaymentStatusSettingsRelay.hide()
  }

  override fun onEnterScope(scope: MortarScope) {
    // switchMapSingle abandons an in-flight fetch when a new trigger arrives, so only the latest
    // request's result can reach the cache.
    refreshTrigger.switchMapSingle {
      fetchPushPaymentStatusSettings()
    }
        .subscribe {
          // An empty value means the service reported failure; the cache keeps its previous
          // settings instead of reverting to the defaults.
          if (it.isPresent) {
            Timber.tag("PushPaymentStatusSettingsManager")
                .d("Update cached polling rate to %dms", it.value.pollingIntervalMs)
            pushPaymentStatusSettingsRelay.accept(it.value)
          }
        }
        .disposeOnExit(scope)
  }

  private fun fetchPushPaymentStatusSettings(): Single<Optional<PayWithCashPollingSettings>> {
    return pushPaymentServiceHelper.getPushPaymentStatusSettings()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> {
              val pollingSettings = it.response.polling_settings
              Optional.of(PayWithCashPollingSettings.fromProto(pollingSettings))
            }

            is SuccessOrFailure.ShowFailure -> {
              Optional.empty()
            }
          }
        }
  }

  companion object {
    /**
     * In milliseconds these values are 0, 2000 and 120000.
     */
    internal val DEFAULT_POLLING_SETTINGS = PayWithCashPollingSettings(
        TimeUnit.SECONDS.toMillis(0),
        TimeUnit.SECONDS.toMillis(2),
        TimeUnit.MINUTES.toMillis(2)
    )
  }

  override fun onExitScope() {
  }
}
