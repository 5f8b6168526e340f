/*
 * Batches home-card lists passed to log into one home-tab view event, which records whether
 * setup-guide and rating cards are present. While the scope is entered, a debounced subscription
 * logs the latest list once five seconds pass with no newer one, then resets the relay to Ignore.
 * onExitScope logs any list still pending so it is not lost.
 */
package com.squareup.invoices.home.analytics

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.home.HomeCardData
import com.squareup.mortar.disposeOnExit
import com.squareup.thread.Computation
import io.reactivex.Scheduler
import mortar.MortarScope
import mortar.Scoped
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class ViewHomeTabAnalyticsHelper @Inject constructor(
  private val analytics: Analytics,
  @Computation private val computationScheduler: Scheduler
) : Scoped {

  /**
   * Log means cards still await an event; Ignore means nothing is pending.
   */
  private sealed class CardAnalyticsAction {
    data class Log(val cards: List<HomeCardData>) : CardAnalyticsAction()
    object Ignore : CardAnalyticsAction()
  }

  private var lastSeenCards: BehaviorRelay<CardAnalyticsAction> =
    BehaviorRelay.createDefault(CardAnalyticsAction.Ignore)

  override fun onEnterScope(scope: MortarScope) {
    // Logs the latest cards once they have been stable for a while, then clears the pending log.
    lastSeenCards
        .filter { it is CardAnalyticsAction.Log }
        .map { (it as CardAnalyticsAction.Log).cards }
        .debounce(5, TimeUnit.SECONDS, computationScheduler)
        .subscribe {
          analytics.logEvent(it.toHomeTabViewEvent())
          // Without this reset, onExitScope would log the same cards again; the filter drops
          // Ignore, so it never restarts the debounce.
          lastSeenCards.accept(CardAnalyticsAction.Ignore)
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
    if (lastSeenCards.hasValue()) {
      val pendingLog = lastSeenCards.value

      if (pendingLog is CardAnalyticsAction.Log) {
        analytics.logEvent(pendingLog.cards.toHomeTabViewEvent())
      }
    }

    lastSeenCards.accept(CardAnalyticsAction.Ignore)
  }

  /**
   * Each call replaces any pending list; e.g. log(A) then log(B) three seconds later yields one
   * event, for B, five seconds after B.
   */
  fun log(cards: List<HomeCardData>) {
    lastSeenCards.accept(CardAnalyticsAction.Log(cards))
  }

  private fun List<HomeCardData>.toHomeTabViewEvent() = HomeTabViewEvent(
    setup_guide = this.any { it is HomeCardData.SetupGuideIntroHomeCardData },
    share_feedback = this.any { it is HomeCardData.RatingHomeCardData }
  )
}
