/*
 * Publishes which tutorial seed the tutorial system should start for disputes, recomputed from two
 * boolean streams each time the creator enters a Mortar scope. The combined flag feeds a relay
 * that turns each true/false change into either a seed that builds the tutorial or the empty seed.
 * Callers read that relay through triggeredTutorial.
 */
package com.squareup.disputes

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.mortar.disposeOnExit
import com.squareup.tutorialv2.Tutorial
import com.squareup.tutorialv2.TutorialCreator
import com.squareup.tutorialv2.TutorialSeed
import com.squareup.ui.main.MainActivityLoaded
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import mortar.MortarScope

/**
 * Triggers the disputes tutorial.
 * When entering a scope, watches [handlesDisputes] and [mainActivityLoaded]; while both report
 * true, the disputes tutorial seed is offered as the triggered tutorial.
 */
class DisputesTutorialCreator @Inject constructor(
  private val handlesDisputes: HandlesDisputes,
  private val tutorialProvider: Provider<DisputesTutorial>,
  private val mainActivityLoaded: MainActivityLoaded
) : TutorialCreator() {
  /**
   * Replays its latest seed to each new subscriber, but stays empty until both source streams have
   * emitted at least once.
   */
  private val seeds = BehaviorRelay.create<TutorialSeed>()

  override fun onEnterScope(scope: MortarScope) {
    // combineLatest waits for one value from each stream, and distinctUntilChanged drops repeats:
    // true,true followed by a second activity-loaded true emits only one seed.
    val scopeExitCompositeDisposable = Observables
        .combineLatest(
            handlesDisputes.shouldShowPopup(),
            mainActivityLoaded.loaded()
        ) { hasDisputes: Boolean, activityLoaded: Boolean ->
          hasDisputes && activityLoaded
        }
        .distinctUntilChanged()
        .subscribe { shouldDisplay ->
          seeds.accept(
              if (shouldDisplay) {
                Seed(tutorialProvider)
              } else {
                TutorialSeed.NONE
              }
          )
        }
    // Ending the subscription on scope exit stops seeds from being pushed after the scope is gone.
    scopeExitCompositeDisposable.disposeOnExit(scope)
  }

  override fun triggeredTutorial(): Observable<TutorialSeed> {
    return seeds
  }

  class Seed(
    val tutorialProvider: Provider<DisputesTutorial>
  ) : TutorialSeed(TutorialSeed.Priority.AUTO_STARTED) {
    /**
     * The tutorial is obtained from the provider only when the tutorial system asks this seed to
     * create it.
     */
    override fun doCreate(): Tutorial {
      return tutorialProvider.get()
    }
  }
}
