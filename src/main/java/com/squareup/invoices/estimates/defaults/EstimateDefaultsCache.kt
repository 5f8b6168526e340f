/*
 * Keeps an EstimateDefaults value stored in a preference in step with the server while the
 * logged-in scope is alive. On entering the scope it fetches defaults once right away and again on
 * each defaults-sync push message, retrying failed calls with backoff. Each successful response
 * with non-null defaults is written into the preference. Readers observe the preference, so they
 * get the stored value and each later write. A static helper builds a local default value from
 * string resources.
 */
package com.squareup.invoices.estimates.defaults

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.invoices.estimates.R
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDefaults
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.receiving.SuccessOrFailure.Companion.filterSuccess
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.thread.Main
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mortar.MortarScope
import mortar.Scoped

/**
 * Preferences backed cache with up to date [EstimateDefaults].
 */
@SingleIn(LoggedInScope::class)
class EstimateDefaultsCache @Inject constructor(
  private val estimateDefaultsPreference: Preference<EstimateDefaults>,
  private val clientEstimateServiceHelper: ClientEstimateServiceHelper,
  private val pushMessages: PushMessageDelegate,
  @Main private val mainScheduler: Scheduler,
) : Scoped {

  /**
   * Reads only the preference and never calls the server; updates arrive when the scope
   * subscription writes a new value.
   */
  fun estimateDefaults(): Observable<EstimateDefaults> {
    return estimateDefaultsPreference.asObservable()
  }

  override fun onEnterScope(scope: MortarScope) {
    // startWith triggers the first fetch on scope entry without waiting for a push, and
    // switchMapSingle drops an unfinished request when a newer push arrives.
    val disposable =
      pushMessages.observe(PushMessage.EstimateDefaultsSync::class.java)
        .startWith(PushMessage.EstimateDefaultsSync)
        .switchMapSingle {
          // Passes the retry count (3) and base delay (2 seconds) to the backoff helper, timed on
          // the main scheduler.
          clientEstimateServiceHelper.getEstimateDefaults().retryExponentialBackoff(
            BACKGROUND_RETRIES,
            BACKGROUND_RETRY_DELAY_SECONDS,
            TimeUnit.SECONDS,
            mainScheduler
          )
        }
        .compose(filterSuccess())
        .map { response -> Optional.ofNullable(response.estimate_defaults) }
        .mapIfPresent()
        .subscribe(estimateDefaultsPreference.asConsumer())
    // Bound to the scope, so the subscription ends on exit; this is why onExitScope does nothing.
    disposable.disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  companion object {

    private const val BACKGROUND_RETRIES = 3
    private const val BACKGROUND_RETRY_DELAY_SECONDS = 2L

    @JvmStatic
    fun defaultEstimateDefaults(res: Res): EstimateDefaults {
      // Message text comes from resources; title and expiry are left null, send offset is 0 and
      // delivery is by email.
      return EstimateDefaults.Builder()
        .title(null)
        .message(res.getString(R.string.estimate_message_default))
        .relative_send_on(0)
        .relative_expiry_on(null)
        .delivery_method(Estimate.DeliveryMethod.EMAIL)
        .build()
    }
  }
}
