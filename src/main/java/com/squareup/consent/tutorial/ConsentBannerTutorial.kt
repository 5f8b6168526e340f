package com.squareup.consent.tutorial

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.consent.loggedin.LoggedInConsentLauncher
import com.squareup.mortar.disposeOnExit
import com.squareup.tutorialv2.Tutorial
import com.squareup.tutorialv2.TutorialCore
import com.squareup.tutorialv2.TutorialState
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope

/**
 * Asks for the consent banner once one of [home]'s screens is on top of the container, then
 * finishes; the banner itself is shown by whoever follows [LoggedInConsentLauncher.requests].
 */
class ConsentBannerTutorial @Inject constructor(
  private val loggedInConsentLauncher: LoggedInConsentLauncher,
  private val home: Home,
  private val posContainer: PosContainer
) : Tutorial {
  /** Replays the latest state, so a late subscriber still sees FINISHED. */
  private val output = BehaviorRelay.create<TutorialState>()

  override fun tutorialState(): Observable<TutorialState> = output

  override fun onEnterScope(scope: MortarScope) {
    posContainer.topOfTraversalCompleting()
        .filter { top -> home.getHomeScreens(null).any { it.javaClass == top.javaClass } }
        .take(1)
        .subscribe {
          loggedInConsentLauncher.launchConsentBanner()
          output.accept(TutorialState.FINISHED)
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  override fun onExitRequested() {
    output.accept(TutorialState.FINISHED)
  }

  override fun onTutorialEvent(
    name: String,
    value: Any?
  ) {
  }

  override fun onTutorialPendingActionEvent(
    name: String,
    pendingAction: TutorialCore.PendingAction
  ) {
  }
}
