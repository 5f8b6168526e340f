/*
 * Turns fetch triggers into Cash App buyer lookups. pollForLinkedBuyer builds a timed series of
 * triggers from the polling settings, and checkForLinkedBuyerOnRequest uses on-demand fetch
 * requests; both pass through fetchStatus. There, each trigger is paired with the latest
 * transaction id and sent to the push payment status service. The response becomes a success or
 * failure result, and successes whose id no longer matches the current transaction are turned into
 * failures. Each success is logged to analytics and emitted as the buyer; every other result
 * becomes an empty Optional.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.strings.R
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.analytics.PayWithCashAppEvent
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper
import com.squareup.protos.clientnotifier.service.CashAppBuyerPermission
import com.squareup.protos.clientnotifier.service.EntryMethod
import com.squareup.protos.clientnotifier.service.PushPaymentStatusResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusState
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Computation
import com.squareup.time.CurrentTime
import com.squareup.util.Optional
import com.squareup.util.rx2.withLatestFrom
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Manages the status of the Pay With Cash App Authorization request after customer requests payment.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RealPayWithCashAppBuyerLinkHelper @Inject constructor(
  private val pushPaymentServiceHelper: PushPaymentServiceHelper,
  private val fetchPushPaymentStatusRequester: FetchPushPaymentStatusRequester,
  private val pushPaymentStatusSettingsManager: PushPaymentStatusSettingsManager,
  private val failureMessageFactory: FailureMessageFactory,
  @Computation private val intervalScheduler: Scheduler,
  private val analytics: Analytics,
  private val currentTime: CurrentTime
) : PayWithCashAppBuyerLinkHelper {

  override fun pollForLinkedBuyer(transactionId: Observable<String>): Observable<Optional<CashAppBuyer>> {
    // A single trigger is combined with the latest settings, so the settings stream must already
    // hold a value when it fires, or no polling starts. The settings are read once, so later
    // changes do not affect this polling run.
    val doPolling = Observable.just(Unit)
    val fetchRequests = doPolling.withLatestFrom(
        pushPaymentStatusSettingsManager.getPushPaymentStatusSettings()
      )
      .flatMap { (_, pollingSettings) ->
        poll(pollingSettings)
      }

    return fetchStatus(fetchRequests, transactionId)
  }

  override fun checkForLinkedBuyerOnRequest(transactionId: Observable<String>): Observable<Optional<CashAppBuyer>> {
    return fetchStatus(fetchPushPaymentStatusRequester.onFetchRequested(), transactionId)
  }

  override fun refreshPollingSettings() {
    pushPaymentStatusSettingsManager.refreshPushPaymentStatusSettings()
  }

  // Fetch status when fetchRequests emits. Only which payment will be fetched are switched.
  private fun fetchStatus(
    fetchRequests: Observable<Unit>,
    transactionId: Observable<String>
  ): Observable<Optional<CashAppBuyer>> {
    // The transaction id is sampled when a trigger arrives, and switchMapSingle drops any request
    // still in flight when a newer trigger comes, so only the latest fetch can emit.
    val results: Observable<PushPaymentStatusResult> = fetchRequests.withLatestFrom(transactionId)
      .switchMapSingle { (_, currentTransactionId) ->
        fetchStatus(currentTransactionId)
      }
    // The id is checked again when the response arrives, because the current transaction may have
    // changed while the request was running.
    return filterByCurrentTransaction(results, transactionId).map { result ->
      when (result) {
        is PushPaymentStatusResult.Success -> {
          logSuccessfulBuyerLinked(result.buyer.transactionId)
          Optional.of(result.buyer)
        }
        is PushPaymentStatusResult.Failed -> {
          // Failures are only logged and mapped to empty, so the stream keeps running for later
          // triggers.
          Timber.tag("RealPayWithCashAppBuyerLinkHelper")
            .d("Error fetching PushPaymentStatus: ${result.failureTitle}")
          Optional.empty()
        }
        PushPaymentStatusResult.NotSupported -> {
          Optional.empty()
        }
      }
    }
  }

  // Emit unit after the delay to the first poll, then with the polling interval of the provided
  // [PayWithCashPollingSettings], up to its maximum number of polls.
  private fun poll(pollingSettings: PayWithCashPollingSettings): Observable<Unit> {
    val delay = pollingSettings.delayToFirstPollMs
    val interval = pollingSettings.pollingIntervalMs
    // For example, a delay of 1000 ms, an interval of 2000 ms and a max of 3 emit at 1 s, 3 s and
    // 5 s, then complete.
    val max = getMaxPollingCount(pollingSettings)
    Timber.tag("RealPayWithCashAppBuyerLinkHelper").d(
      "Initiate polling with delay: %dms, polling interval: %dms, maximum polls: %d",
      delay,
      interval,
      max
    )
    // The tick counter is discarded, since callers only need the trigger.
    return Observable.intervalRange(0, max, delay, interval, TimeUnit.MILLISECONDS, intervalScheduler)
      .map { }
  }

  private fun fetchStatus(transactionId: String): Single<PushPaymentStatusResult> {
    return pushPaymentServiceHelper
      .pushPaymentStatus(transactionId)
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> {
            val response = it.response
            val entryMethod = response.entry_method
            // Entry method is checked first, so a response missing both fields reports "No Entry
            // Method".
            when {
              entryMethod == null -> PushPaymentStatusResult.Failed("No Entry Method")
              response.cash_app_authorization == null ->
                PushPaymentStatusResult.Failed("No Cash App Authorization")
              else -> toResult(response.cash_app_authorization, entryMethod)
            }
          }
          is SuccessOrFailure.ShowFailure -> PushPaymentStatusResult.Failed(toErrorLogMessage(it))
        }
      }
  }

  @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
  private fun filterByCurrentTransaction(
    results: Observable<PushPaymentStatusResult>,
    currentTransactionId: Observable<String>
  ): Observable<PushPaymentStatusResult> = results
    .withLatestFrom(currentTransactionId)
    .map { (result, transactionId) ->
      when {
        // Failed and NotSupported results pass through unchanged; only successes are compared by
        // id.
        result !is PushPaymentStatusResult.Success -> {
          result
        }
        // Response transaction id does not match current transaction Id.
        result.buyer.transactionId != transactionId -> {
          PushPaymentStatusResult.Failed("Response transaction id does not match current transaction Id")
        }
        else -> result
      }
    }

  private fun toResult(
    permission: CashAppBuyerPermission,
    entryMethod: EntryMethod
  ): PushPaymentStatusResult {
    return when {
      // Fields are checked in this order, and the first missing one names the failure; a success
      // needs all three.
      permission.auth_code == null -> PushPaymentStatusResult.Failed("No AuthCode")
      permission.transaction_id == null -> PushPaymentStatusResult.Failed("No transaction id")
      permission.cash_tag == null -> PushPaymentStatusResult.Failed("No cash tag")
      else -> PushPaymentStatusResult.Success(
        CashAppBuyer(
          permission.cash_tag,
          permission.transaction_id,
          permission.auth_code,
          entryMethod
        )
      )
    }
  }

  private fun toErrorLogMessage(
    failure: SuccessOrFailure.ShowFailure<PushPaymentStatusResponse>
  ): String {
    // The factory falls back to the default error string. The lambda picks title parts from the
    // response status: READY adds no title, NOT_RECEIVED reports no linked buyer, and any other
    // status reports that the status could not be retrieved.
    val failureMessage = failureMessageFactory.get(
      failure,
      R.string.error_default
    ) {
      when (it.status) {
        PushPaymentStatusState.READY -> FailureMessage.Parts()
        PushPaymentStatusState.NOT_RECEIVED -> FailureMessage.Parts()
            .withTitle(
              "No linked buyer for this transaction id."
            )
        else -> FailureMessage.Parts()
            .withTitle(
                "Cannot retrieve push payment status."
            )
      }
    }

    // Only the title is kept, since this text is used just for the debug log.
    return failureMessage.title
  }

  private fun logSuccessfulBuyerLinked(transactionId: String) {
    // The event is stamped with the current time in epoch milliseconds and the linked transaction
    // id.
    analytics.logEvent(
      PayWithCashAppEvent.buyerLinkedEvent(currentTime.instant().toEpochMilli(), transactionId)
    )
  }
}
