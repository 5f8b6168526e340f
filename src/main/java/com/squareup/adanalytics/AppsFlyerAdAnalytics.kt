/*
 * Starts or stops the AppsFlyer SDK according to advertising consent and logs one-time milestone
 * events. On scope entry it waits, for a bounded time, for consent initialization, then follows
 * the consent flow. It switches between the start and stop flows, and both flows read and write
 * `appsFlyerLatestStatus`, which the start listener also updates. Separately, the merchant token
 * is forwarded as the customer user ID. Each record method ignores null merchant tokens and uses a
 * Boolean preference so that its event is logged only the first time.
 */
package com.squareup.adanalytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.f2prateek.rx.preferences2.Preference
import com.squareup.CountryCode
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.adanalytics.AppsFlyerAdAnalytics.AppsFlyerStatus.Started
import com.squareup.adanalytics.AppsFlyerAdAnalytics.AppsFlyerStatus.Starting
import com.squareup.adanalytics.AppsFlyerAdAnalytics.AppsFlyerStatus.Stopped
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.ConsentInitializationStatus
import com.squareup.consent.status.ConsentStatus
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.common.CurrencyCode
import com.squareup.thread.Computation
import com.squareup.util.mapIfPresent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import mortar.MortarScope
import mortar.Scoped

private const val START_DELAY_TIMEOUT_MS = 5000L

/** Reports user actions and status changes to AppsFlyer. */
@SingleIn(AppScope::class)
class AppsFlyerAdAnalytics @Inject constructor(
  private val context: Application,
  private val appsFlyerLib: AppsFlyerLib,
  @AdAnalyticsModule.HasFinishedIdVerificationBeforeAppsFlyer
  private val hasFinishedIdVerificationBefore: Preference<Boolean>,
  @AdAnalyticsModule.HasSignedUpBeforeAppsFlyer
  private val hasSignedUpBefore: Preference<Boolean>,
  @AdAnalyticsModule.HasSignedInBeforeAppsFlyer
  private val hasSignedInBefore: Preference<Boolean>,
  @AdAnalyticsModule.HasSentInvoiceOrTakenPaymentBeforeAppsFlyer
  private val hasSentInvoiceOrTakenPaymentBefore: Preference<Boolean>,
  @AdAnalyticsModule.HasTakenItemizedPaymentBeforeAppsFlyer
  private val hasTakenItemizedPaymentBefore: Preference<Boolean>,
  @AdAnalyticsModule.HasCreatedItemBeforeAppsFlyer
  private val hasCreatedItemBefore: Preference<Boolean>,
  private val accountStatusProvider: AccountStatusProvider,
  private val consentStatus: ConsentStatus,
  internal val consentInitializationStatus: ConsentInitializationStatus,
  @Computation private val timeoutDispatcher: CoroutineDispatcher
) : Scoped, AdAnalytics {

  /**
   * Begins as `Stopped`. A start proceeds only from `Stopped`, and the listener then moves the
   * status to `Started` or back to `Stopped`.
   */
  private val appsFlyerLatestStatus = MutableStateFlow(Stopped)

  private val appsFlyerStartListener = object : AppsFlyerRequestListener {
    override fun onSuccess() {
      appsFlyerLatestStatus.value = Started
    }

    override fun onError(errorCode: Int, errorDecription: String) {
      // Returning to `Stopped` lets a later start flow run again.
      appsFlyerLatestStatus.value = Stopped
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    scope.asCoroutineScope().launch {
      // Returns when initialization completes or the timeout ends, whichever comes first.
      ensureConsentInitialized()
      // `transformLatest` cancels the previous inner flow on each consent change. For example,
      // consent true then false cancels the pending start flow and begins collecting the stop
      // flow.
      consentStatus.hasConsent(ConsentCategory.ADVERTISING).transformLatest { hasConsent ->
        emitAll(
          if (hasConsent) startAppsFlyer()
          else stopAppsFlyer()
        )
      }.launchIn(this)
    }
    // Sends an empty string when there is no user. `distinctUntilChanged` skips repeats of the
    // same ID.
    accountStatusProvider.latest().mapIfPresent {
      it.user?.merchant_token ?: ""
    }.distinctUntilChanged().subscribe {
      appsFlyerLib.setCustomerUserId(it)
    }.disposeOnExit(scope)
  }

  /**
   * This flow never completes. While collected, a `Stopped` status calls `stop(true)`. A `Started`
   * status is set to `Stopped`, which re-emits and triggers that stop. A `Starting` status waits
   * until the listener reports an outcome.
   */
  internal fun stopAppsFlyer(): Flow<AppsFlyerStatus> = appsFlyerLatestStatus
    // Stops the AppsFlyer instance.
    .onEach { status ->
      when (status) {
        Stopped -> appsFlyerLib.disableAllLogging()
        Started -> appsFlyerLatestStatus.value = Stopped
        else -> Unit
      }
    }

  /**
   * Takes only the first `Stopped` value. If the status stays `Started`, nothing more happens.
   */
  internal fun startAppsFlyer(): Flow<AppsFlyerStatus> = appsFlyerLatestStatus
    // If AppsFlyer has already been stopped, start it. Otherwise, wait for it to stop.
    .filter { it == Stopped }
    .take(1)
    .onEach {
      // Marks AppsFlyer as starting and starts it; the listener reports the outcome.
      appsFlyerLatestStatus.value = Starting
      appsFlyerLib.enableAllLogging()
    }

  private fun AppsFlyerLib.enableAllLogging() {
    // Clears the stopped state before starting.
    stop(false, context)

    // The dev key comes from string resources, and the listener reports the outcome of the start.
    start(
        context,
        context.getString(R.string.appsflyer_dev_key),
        appsFlyerStartListener
    )
  }

  private fun AppsFlyerLib.disableAllLogging() {
    stop(true, context)
  }

  private suspend fun ensureConsentInitialized() = coroutineScope {
    launch(timeoutDispatcher) {
      // Waits for the first true from `initializationComplete`. On timeout the result is null, and
      // startup continues either way.
      withTimeoutOrNull(5000) {
        // Waits until consent initialization has completed, bounded by the timeout,
        // so AppsFlyer doesn't start before we know whether it is allowed.
        consentInitializationStatus.initializationComplete.first { it }
      }
    }
  }

  override fun recordSignUp(
    token: String,
    countryCode: CountryCode,
    merchantToken: String?
  ) {
    if (merchantToken == null) return
    // The flag is set before logging, so this event is sent only once for as long as the
    // preference keeps its value.
    if (hasSignedUpBefore.get().not()) {
      hasSignedUpBefore.set(true)
      appsFlyerLib.logEvent(
          context, "sq_first_complete_app_signup", mapOf(
          "af_registration_method" to "email",
          MERCHANT_ID_KEY_NAME to merchantToken
      ))
    }
  }

  override fun recordActivation(
    token: String,
    countryCode: CountryCode,
    merchantToken: String?
  ) {
    if (merchantToken == null) return
    if (hasFinishedIdVerificationBefore.get().not()) {
      hasFinishedIdVerificationBefore.set(true)
      appsFlyerLib.logEvent(
          context, "sq_first_successful_app_activation", mapOf(
          "af_success" to "TRUE",
          MERCHANT_ID_KEY_NAME to merchantToken,
          "af_country" to countryCode.name
      ))
    }
  }

  override fun recordSignIn(merchantToken: String?) {
    if (merchantToken == null) return
    if (hasSignedInBefore.get().not()) {
      hasSignedInBefore.set(true)
      appsFlyerLib.logEvent(context,
          "sq_first_sign_in",
          mapOf(MERCHANT_ID_KEY_NAME to merchantToken)
      )
    }
  }

  override fun recordSendInvoice(
    merchantToken: String?,
    serverId: String,
    currencyCode: CurrencyCode
  ) {
    if (merchantToken == null) return
    // Invoices and payments share one flag, so only the first of either is logged.
    measureSendInvoiceOrTakePayment(
        merchantToken, serverId, currencyCode
    )
  }

  override fun recordTakePayment(
    merchantToken: String?,
    serverId: String,
    currencyCode: CurrencyCode
  ) {
    if (merchantToken == null) return
    measureSendInvoiceOrTakePayment(
        merchantToken, serverId, currencyCode
    )
  }

  override fun recordTakeItemizedPayment(merchantToken: String?) {
    if (merchantToken == null) return
    if (hasTakenItemizedPaymentBefore.get().not()) {
      hasTakenItemizedPaymentBefore.set(true)
      appsFlyerLib.logEvent(
          context, "sq_first_app_itemized_payment", mapOf(MERCHANT_ID_KEY_NAME to merchantToken)
      )
    }
  }

  override fun recordCreateItem(merchantToken: String?) {
    if (merchantToken == null) return
    if (hasCreatedItemBefore.get().not()) {
      hasCreatedItemBefore.set(true)
      appsFlyerLib.logEvent(
          context, "sq_first_app_item_created", mapOf(MERCHANT_ID_KEY_NAME to merchantToken)
      )
    }
  }

  private fun measureSendInvoiceOrTakePayment(
    merchantToken: String,
    serverId: String,
    currencyCode: CurrencyCode
  ) {
    if (hasSentInvoiceOrTakenPaymentBefore.get()) {
      return
    }
    hasSentInvoiceOrTakenPaymentBefore.set(true)
    appsFlyerLib.logEvent(context, "sq_first_app_payment_or_invoice_sent", mapOf(
        MERCHANT_ID_KEY_NAME to merchantToken,
        "af_order_id" to serverId,
        "af_currency" to currencyCode.name
    ))
  }

  override fun onExitScope() {

  }

  /**
   * Lifecycle states of the SDK, as tracked by this class.
   */
  internal enum class AppsFlyerStatus {
    Stopped,
    Starting,
    Started
  }

  companion object {
    /**
     * The key under which the merchant token is sent in every milestone event.
     */
    const val MERCHANT_ID_KEY_NAME = "af_content_id"
  }
}
