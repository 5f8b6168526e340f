/*
 * referralViewData wraps the status call in SuccessOrFailure. Each success is re-formatted on
 * every locale emission by toReferralData, and the result is observed on the main thread.
 * toReferralData picks generic reward texts or a money amount, and shows a balance and its use-by
 * date only when both are known. launchReferralIntent shares the loaded referralUrl through the
 * system chooser.
 */
package com.squareup.referrals

import android.app.Activity
import android.content.Intent
import com.squareup.analytics.Analytics
import com.squareup.locale.LocaleChangedNotifier
import com.squareup.money.Shorter
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.referral.ReferralService
import com.squareup.server.referral.ReferralStatusResponse
import com.squareup.text.Formatter
import com.squareup.text.LongForm
import com.squareup.thread.Main
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Loads the merchant's referral offer for [ReferralCoordinator] and shares its link. The texts are
 * made again whenever the locale changes.
 */
class ReferralRunner @Inject constructor(
  private val res: Res,
  @Shorter private val shortMoneyFormatter: Formatter<Money>,
  private val longMoneyFormatter: Formatter<Money>,
  private val referralService: ReferralService,
  @LongForm private val dateFormat: DateFormat,
  private val analytics: Analytics,
  @Main private val mainScheduler: Scheduler,
  private val referralListener: ReferralListener,
  private val localeChangedNotifier: LocaleChangedNotifier
) {

  /** What the referral screen shows. [balance] and [expiresAt] are empty without a balance. */
  class ReferralData(
    val hasError: Boolean,
    val freeProcessingTitle: CharSequence,
    val freeProcessingNote: CharSequence,
    val prettyUrl: CharSequence,
    val referralUrl: String,
    val balance: CharSequence,
    val expiresAt: CharSequence
  ) {
    /**
     * Balance is left empty by toReferralData unless it is positive and the currency is known.
     */
    fun hasBalance(): Boolean = balance.isNotEmpty()

    companion object {
      // All texts are empty. It is emitted on a failed load, and its hasError makes
      // referralViewData call onLoadFailure.
      val ERROR = ReferralData(true, "", "", "", "", "", "")
    }
  }

  /**
   * The offer, loaded once per subscription, then formatted for the current locale and again for
   * each new one. A failed load tells the [ReferralListener] and gives [ReferralData.ERROR].
   */
  fun referralViewData(): Observable<ReferralData> =
    referralService.status()
        .successOrFailure()
        .toObservable()
        .switchMap { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess ->
              localeChangedNotifier.locale.map { toReferralData(result.response) }
            is SuccessOrFailure.ShowFailure -> Observable.just(ReferralData.ERROR)
          }
        }
        .observeOn(mainScheduler)
        .doOnNext { if (it.hasError) referralListener.onLoadFailure() }

  /**
   * Only forwards to the listener; the runner keeps no state.
   */
  fun onUserDismissed() {
    referralListener.onUserDismissed()
  }

  /** Offers the link to the apps that can send text, by mail or otherwise. */
  fun launchReferralIntent(
    activity: Activity,
    referralData: ReferralData
  ) {
    // The text is the referral_email_text phrase with the url key filled by referralUrl.
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.referral_email_subject))
        .putExtra(
            Intent.EXTRA_TEXT,
            res.phrase(R.string.referral_email_text)
                .put("url", referralData.referralUrl)
                .format()
                .toString()
        )
    // The chooser is shown each time, even when the user has a default app for sending text.
    activity.startActivity(Intent.createChooser(intent, res.getString(R.string.referral_send_with)))
  }

  private fun toReferralData(response: ReferralStatusResponse): ReferralData {
    // Matched by enum name, e.g. "USD" to CurrencyCode.USD. A null or unknown code gives null,
    // which picks the generic texts and hides the balance.
    val currency = response.currency_code
        ?.let { code -> CurrencyCode.values().firstOrNull { it.name == code } }
    val title: CharSequence
    val note: CharSequence
    // The generic rewards texts are used when a rewards program is on, or the amount or currency
    // is missing. Otherwise the note states the reward amount in short money form.
    if (response.rewards_program || response.reward_amount == null || currency == null) {
      title = res.getString(R.string.referral_title_rewards)
      note = res.getString(R.string.referral_message_rewards)
    } else {
      title = res.getString(R.string.referral_title)
      note = res.phrase(R.string.referral_message)
          .put("amount", shortMoneyFormatter.format(Money(response.reward_amount, currency)))
          .format()
    }

    val balanceAmount = response.balance_amount
    // A missing, zero or negative balance, or an unknown currency, leaves both balance and expiry
    // empty.
    val hasBalance = balanceAmount != null && balanceAmount > 0 && currency != null
    val balance: CharSequence =
      if (hasBalance) longMoneyFormatter.format(Money(balanceAmount, currency)) else ""
    // balance_expires_at is taken as epoch milliseconds and shown in long date form, only
    // alongside a balance.
    val expiresAt: CharSequence = response.balance_expires_at
        ?.takeIf { hasBalance }
        ?.let { millis ->
          res.phrase(R.string.referral_use_by)
              .put("date", dateFormat.format(Date(millis)))
              .format()
        } ?: ""

    // A missing url gives empty text, which sets hasError, so the listener hears onLoadFailure
    // even after a successful call.
    val url = response.referral_url.orEmpty()
    // prettyUrl falls back to the raw url.
    return ReferralData(
        hasError = url.isEmpty(),
        freeProcessingTitle = title,
        freeProcessingNote = note,
        prettyUrl = response.pretty_url ?: url,
        referralUrl = url,
        balance = balance,
        expiresAt = expiresAt
    )
  }
}
