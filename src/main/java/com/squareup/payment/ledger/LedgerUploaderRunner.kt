/*
 * Uploads the client ledger from two triggers once a Mortar scope is entered, with both
 * subscriptions running on the RPC scheduler and disposed when the scope exits. The first follows
 * the SEND_CLIENT_LEDGER_TOGGLE flag and, each time the flag turns on, uploads the full ledger if
 * the date stored in logged-in preferences is earlier than today. It records today's date only
 * after a successful response. The second uploads the timestamp range carried by each
 * UploadClientLedger push message. flatMapCompletable lets several of these range uploads run at
 * once.
 */
package com.squareup.payment.ledger

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.logging.RemoteLog
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.ledger.TransactionLedgerManager.DiagnosticsResponse
import com.squareup.pushmessages.PushMessage.UploadClientLedger
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SEND_CLIENT_LEDGER_TOGGLE
import com.squareup.thread.Rpc
import com.squareup.time.CurrentTime
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import org.threeten.bp.LocalDate

/**
 * Triggers upload of the client ledger on the following scenarios:
 *  1. Every day CPOS is used and the [SEND_CLIENT_LEDGER_TOGGLE] is enabled
 *  2. When backend sends us an [UploadClientLedger] push message with a timestamp range
 */
class LedgerUploaderRunner @Inject internal constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val currentTime: CurrentTime,
  private val features: Features,
  @LoggedInSettings preferences: RxSharedPreferences,
  private val pushMessageDelegate: PushMessageDelegate,
  @Rpc private val rpcScheduler: Scheduler,
  private val transactionLedgerManager: TransactionLedgerManager
) : Scoped {

  private val lastLedgerSentPreference: Preference<String> by lazy {
    // The default LocalDate.MIN applies when nothing is stored yet, so the first check is always
    // earlier than today and uploads. Being lazy, the preference is only looked up on first use.
    preferences.getString(LAST_LEDGER_SENT_TIME_KEY, LocalDate.MIN.toString())
  }

  override fun onEnterScope(scope: MortarScope) {
    // Every day, if SEND_CLIENT_LEDGER_TOGGLE is enabled, upload client's ledger to our servers
    // if it hasn't been done today.
    features.enabled(SEND_CLIENT_LEDGER_TOGGLE)
        .distinctUntilChanged()
        .switchMapCompletable { enabled ->
          if (enabled) {
            // If the stored day is yesterday and today is a new day, this uploads; if the stored
            // day is already today, it only logs and skips.
            if (lastLedgerSentDate.isBefore(todayDate)) {
              // onErrorComplete turns a failed upload into completion, so the error never reaches
              // switchMapCompletable and cannot end the stream that listens for flag changes.
              uploadLedger()
                  .doOnError { throwable ->
                    RemoteLog.w(
                        RuntimeException(
                            "Error uploading ledger for user $userToken, $merchantToken: ",
                            throwable
                        )
                    )
                  }
                  .doOnSuccess { diagnosticsResponse ->
                    if (diagnosticsResponse.success) {
                      // The date is only written on a successful response. An unsuccessful
                      // response leaves the old date, so the next enabled emission tries again.
                      lastLedgerSentDate = todayDate
                    } else {
                      RemoteLog.w(
                          RuntimeException(
                              "Failed to upload ledger for user " +
                                  "$userToken, $merchantToken: ${diagnosticsResponse.responseString}"
                          )
                      )
                    }
                  }
                  .ignoreElement()
                  .onErrorComplete()
            } else {
              RemoteLog.w(
                  RuntimeException(
                      "Did not upload ledger for user " +
                          "$userToken, $merchantToken: already uploaded today $todayDate"
                  )
              )
              // Already uploaded today, so there is nothing to do.
              Completable.complete()
            }
          } else {
            // Because of switchMapCompletable, switching the flag off disposes any upload still in
            // flight.
            Completable.complete()
          }
        }
        .subscribeOn(rpcScheduler)
        .subscribe()
        .disposeOnExit(scope)

    // When we receive an UploadClientLedger push message, upload client's ledger
    // (from <start_timestamp> to <end_timestamp>) to our servers.
    pushMessageDelegate
        .observe(UploadClientLedger::class.java)
        .flatMapCompletable { ledger ->
          uploadLedger(ledger)
              .onErrorComplete()
        }
        .subscribeOn(rpcScheduler)
        .subscribe()
        .disposeOnExit(scope)
  }

  /**
   * There is no teardown here because both subscriptions are tied to the scope by disposeOnExit.
   */
  override fun onExitScope() {}

  /**
   * Stored as the ISO text from LocalDate.toString and read back with LocalDate.parse on every
   * access.
   */
  private var lastLedgerSentDate: LocalDate
    get() = LocalDate.parse(lastLedgerSentPreference.get())
    set(date) = lastLedgerSentPreference.set(date.toString())

  /**
   * Evaluated on each access, so the check uses the day as it stands when it runs.
   */
  private val todayDate get() = currentTime.localDate()
  /**
   * Used only in the warning messages.
   */
  private val userToken get() = accountStatusSettings.merchantLocationSettings.token
  private val merchantToken get() = accountStatusSettings.merchantLocationSettings.merchantToken

  /**
   * Full-ledger upload; its DiagnosticsResponse.success decides whether the date is recorded.
   */
  private fun uploadLedger(): Single<DiagnosticsResponse> =
    transactionLedgerManager.uploadLedger()

  /**
   * The response is dropped, so push-triggered uploads never update the last-sent date.
   */
  private fun uploadLedger(event: UploadClientLedger): Completable =
    transactionLedgerManager.uploadLedger(event.startTimestamp, event.endTimestamp)
        .ignoreElement()

  companion object {
    // Preference key for the last successful daily upload date.
    internal const val LAST_LEDGER_SENT_TIME_KEY = "LAST_LEDGER_SENT_TIME_KEY"
  }
}
