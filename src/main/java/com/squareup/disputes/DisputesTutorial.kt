/*
 * Shows the disputes prompt when its scope is entered and ends the tutorial once the prompt's
 * dialog reports Open or Cancel. Both events log analytics, mark the popup closed through
 * HandlesDisputes, and push FINISHED to a behavior relay that replays its latest state to new
 * subscribers; Open first jumps to the disputes screen. Event names that match neither case are
 * ignored, and the other lifecycle callbacks do nothing.
 */
package com.squareup.disputes

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.tutorialv2.Tutorial
import com.squareup.tutorialv2.TutorialCore
import com.squareup.tutorialv2.TutorialState
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope

class DisputesTutorial @Inject constructor(
  private val runner: DisputesTutorialRunner,
  private val handlesDisputes: HandlesDisputes,
  private val analytics: Analytics
) : Tutorial {
  private val output = BehaviorRelay.create<TutorialState>()

  override fun tutorialState(): Observable<TutorialState> = output

  override fun onEnterScope(scope: MortarScope?) {
    runner.showPrompt()
  }

  override fun onExitScope() {
  }

  override fun onExitRequested() {
  }

  override fun onTutorialEvent(
    name: String,
    value: Any?
  ) {
    when (name) {
      "DisputesTutorialDialog Open" -> {
        runner.jumpToDisputes()
        analytics.popupGoToDisputes()
        stopImmediately()
      }
      "DisputesTutorialDialog Cancel" -> {
        analytics.canceledNotificationPopup()
        stopImmediately()
      }

    }
  }

  private fun stopImmediately() {
    handlesDisputes.markPopupClosed()
    output.accept(TutorialState.FINISHED)
  }

  override fun onTutorialPendingActionEvent(
    name: String,
    pendingAction: TutorialCore.PendingAction
  ) {
  }
}
