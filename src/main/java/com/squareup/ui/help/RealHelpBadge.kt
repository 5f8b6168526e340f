/*
 * Keeps the help badge's count in a relay, and feeds it only between onEnterScope and onExitScope.
 * Each recount trigger reloads the tutorial screens and combines them with the latest activation
 * screens. The triggers are refresh, account settings arriving and a loyalty tutorial marked
 * viewed, plus one at the start. count and newTutorials return the same relay, so they always
 * agree.
 */
package com.squareup.ui.help

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.tutorials.TutorialsSection
import com.squareup.help.tutorials.TutorialsSections
import com.squareup.settings.LoyaltyAdjustPointsTutorialViewed
import com.squareup.settings.LoyaltyEnrollTutorialViewed
import com.squareup.settings.LoyaltyRedeemRewardsTutorialViewed
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_TUTORIALS_ENROLLMENT
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope

/**
 * Counts the tutorials marked new (a badge shown) plus the activation tutorials that are due, for
 * the help applet's badge. Recounts on [refresh], when the account settings arrive and when a
 * loyalty tutorial is marked viewed.
 */
@SingleIn(ActivityScope::class)
class RealHelpBadge @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features,
  @LoyaltyEnrollTutorialViewed private val loyaltyEnrollTutorialViewed: Preference<Boolean>,
  @LoyaltyAdjustPointsTutorialViewed
  private val loyaltyAdjustPointsTutorialViewed: Preference<Boolean>,
  @LoyaltyRedeemRewardsTutorialViewed
  private val loyaltyRedeemRewardsTutorialViewed: Preference<Boolean>,
  private val helpAppletSectionsList: HelpAppletSectionsList,
  private val tutorialsSections: TutorialsSections,
  @Main private val threadEnforcer: ThreadEnforcer
) : HelpBadge {
  /**
   * Starting at 0 gives subscribers a value before the first recount finishes.
   */
  private val newTutorials = BehaviorRelay.createDefault(0)
  /**
   * A PublishRelay keeps nothing, so a refresh sent before onEnterScope subscribes is dropped.
   */
  private val refreshes = PublishRelay.create<Unit>()
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    // startWith gives the first count at once instead of waiting for a trigger.
    val recount = Observable.merge(refreshes, accountStatusSettings.settingsAvailable(), loyaltyTutorialsViewed())
      .startWith(Unit)
    // With switchMapSingle, a newer trigger drops a tutorials load still pending, so only the
    // latest load counts. For example, 2 due activation screens and 3 tutorials, of which 1 is
    // displayed with a badge, gives 3. distinctUntilChanged keeps repeated counts out of the
    // relay.
    disposables.add(
      Observable
        .combineLatest(
          tutorialsSections.tutorialsActivationScreens(),
          recount.switchMapSingle { tutorialsSections.tutorialsScreens() }
        ) { activation, tutorials ->
          if (!showsTutorials()) {
            // With no visible tutorials section the badge is 0, however many tutorials are due.
            0
          } else {
            activation.size + tutorials.count { it.shouldDisplay() && it.badgeStringId != null }
          }
        }
        .distinctUntilChanged()
        .subscribe(newTutorials::accept)
    )
  }

  override fun onExitScope() {
    // clear, unlike dispose, leaves the container usable, so entering the scope again can add a
    // new subscription.
    disposables.clear()
  }

  override fun count(): Observable<Int> = newTutorials

  override fun newTutorials(): Observable<Int> = newTutorials

  override fun refresh() {
    // Callers must call refresh on the main thread, as the Main enforcer requires.
    threadEnforcer.confine()
    refreshes.accept(Unit)
  }

  private fun showsTutorials(): Boolean =
    helpAppletSectionsList.visibleEntries.any { it.section is TutorialsSection }

  /** Emits when a loyalty tutorial's viewed flag changes, while those tutorials are on. */
  private fun loyaltyTutorialsViewed(): Observable<Unit> =
    if (features.isEnabled(LOYALTY_TUTORIALS_ENROLLMENT)) {
      // Each rx-preferences observable sends its current value when subscribed. skip(3) drops
      // those first three values, so only later changes to the viewed flags trigger a recount.
      Observable
        .merge(
          loyaltyEnrollTutorialViewed.asObservable(),
          loyaltyAdjustPointsTutorialViewed.asObservable(),
          loyaltyRedeemRewardsTutorialViewed.asObservable()
        )
        .skip(3)
        .map { }
    } else {
      // With the flag off, never adds no triggers and leaves the merge running.
      Observable.never()
    }
}
