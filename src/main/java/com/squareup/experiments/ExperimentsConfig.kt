/*
 * Holds everything an experiments client is built from: registered experiments, consent and
 * customer-status sources, device identity, storage directory, HTTP calls, JSON parsing,
 * schedulers and refresh policy.
 */
package com.squareup.experiments

import android.app.Application
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Call

/**
 * Moshi, both schedulers and the refresh policy provider have defaults. Consent comes after them
 * with no default, so Kotlin callers must name it or pass every argument in order.
 */
data class ExperimentsConfig(
  val experiments: Set<Experiment>,
  val customerTypeStatusNotifier: CustomerTypeStatusNotifier,
  val environment: Environment,
  val installationId: String,
  val deviceAttributes: DeviceAttributes,
  val appDirectory: File,
  val application: Application,
  val okhttpCallFactory: Call.Factory,
  val moshi: Moshi = Moshi.Builder().build(),
  val ioScheduler: Scheduler = Schedulers.io(),
  val periodicRefreshPolicyProvider: PeriodicRefreshPolicyProvider = AlwaysDisabledRefreshPolicy,
  val delayScheduler: Scheduler = Schedulers.computation(),

  /**
   * @property consent required; provides the user's consent for experiments.
   */
  val consent: ExperimentsConsent
)
