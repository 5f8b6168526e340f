package com.squareup.invoices.home.ratingcard

import com.f2prateek.rx.preferences2.Preference
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric
import com.squareup.protos.client.invoice.MetricType.PAID_MONEY
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_IN_APP_RATING
import com.squareup.time.Now
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit.DAYS
import javax.inject.Inject

/**
 * A class that manages tracking whether a Rate App card
 * should be visible to the user.
 */
class RatingPromptVisibilityManager @Inject constructor(
  @Now private val clock: Clock,
  private val features: Features,
  private val ratingPromptInfoPreference: Preference<RatingPromptInfo>,
  private val invoiceUnitCache: InvoiceUnitCache
) {
  /**
   * Return an observable emitting whether to show the rating card.
   *
   * We show the rating card if we meet all of the following preconditions:
   * - the feature flag is enabled
   * - the money paid to the seller is not known to be zero
   * - if they have clicked "Rate Now", enough days have passed since then
   * - if they have clicked "Send Feedback", enough days have passed since then; fewer days
   * are required after the first time than after later times
   */
  fun canShowRatingPrompt(): Observable<Boolean> =
    Observables.combineLatest(
        features.enabled(INVOICES_IN_APP_RATING),
        invoiceUnitCache.metrics(),
        ratingPromptInfoPreference.asObservable()
      ).map { (featureEnabled, metricsResponse, ratingPromptInfo) ->
        val paidMoneyAmount = paidMoneyAmount(metricsResponse)
        // A missing PAID_MONEY metric or amount gives null, which does not hide the card; only a
        // known zero does.
        if (!featureEnabled || paidMoneyAmount == 0L) return@map false
        hasInteractionTimeoutExpired(ratingPromptInfo)
      }

  /**
   * Update metadata relating to the send feedback rating timeout saved in shared prefs
   */
  fun onSendFeedbackClicked() =
    ratingPromptInfoPreference.update {
      // The first click finds no earlier timestamp, so the flag becomes true; any later click sets
      // it to false, which lengthens the wait.
      it.copy(
          sendFeedbackLastClicked = clock.instant(),
          hasSentFeedbackOnlyOnce = it.sendFeedbackLastClicked == null
      )
    }

  /**
   * Update metadata relating to the Play Store rating timeout saved in shared prefs
   */
  fun onRateNowClicked() =
    ratingPromptInfoPreference.update { it.copy(rateNowLastClicked = clock.instant()) }

  private fun hasInteractionTimeoutExpired(ratingPromptInfo: RatingPromptInfo): Boolean {
    val hasPlayStoreInteractionExpired = hasPlayStoreRatingTimeoutExpired(ratingPromptInfo)
    val hasSendFeedbackInteractionExpired = hasSendFeedbackRatingTimeoutExpired(ratingPromptInfo)
    // Both waits must have passed; a click that was never recorded counts as passed.
    return hasPlayStoreInteractionExpired && hasSendFeedbackInteractionExpired
  }

  private fun hasPlayStoreRatingTimeoutExpired(ratingPromptInfo: RatingPromptInfo): Boolean {
    val playStoreLastClicked: Instant = ratingPromptInfo.rateNowLastClicked ?: return true
    // Counts whole elapsed days; if the clock is earlier than the stored click, the result is
    // negative and the card stays hidden.
    val daysSinceRateNowClicked = DAYS.between(playStoreLastClicked, clock.instant())
    // 6 * 14 = 84 days.
    val daysBetweenPlayStoreInteractions = 6 * DAYS_BETWEEN_APP_RELEASES
    return daysSinceRateNowClicked >= daysBetweenPlayStoreInteractions
  }

  private fun hasSendFeedbackRatingTimeoutExpired(ratingPromptInfo: RatingPromptInfo): Boolean {
    val sendFeedbackLastClicked: Instant =
      ratingPromptInfo.sendFeedbackLastClicked ?: return true
    val daysSinceSendFeedback = DAYS.between(sendFeedbackLastClicked, clock.instant())
    // With 14-day releases, one feedback click waits 28 days; repeated clicks wait 84.
    val daysBetween = if (ratingPromptInfo.hasSentFeedbackOnlyOnce) {
      2 * DAYS_BETWEEN_APP_RELEASES
    } else {
      6 * DAYS_BETWEEN_APP_RELEASES
    }
    return daysSinceSendFeedback >= daysBetween
  }

  /**
   * Reads then writes; a write from elsewhere between the two steps would be overwritten.
   */
  private fun <T : Any> Preference<T>.update(block: (T) -> T) {
    this.set(block(this.get()))
  }

  private fun paidMoneyAmount(metricsResponse: List<Metric>): Long? {
    // Only the first PAID_MONEY metric is used; an empty list yields null.
    metricsResponse.firstOrNull { it.metric_type == PAID_MONEY }?.let {
      return it.value?.money_value?.amount
    }
    return null
  }

  companion object {
    @Deprecated("Instead use a constant from obj once available") private const val DAYS_BETWEEN_APP_RELEASES =
      14
  }
}
