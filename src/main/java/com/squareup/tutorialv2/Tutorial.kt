/*
 * Declares what a tutorial must support: a scoped lifecycle, named events and pending actions,
 * exit requests, and a stream of the state to render.
 */
package com.squareup.tutorialv2

import io.reactivex.Observable
import mortar.Scoped

interface Tutorial : Scoped {
  // The UI has asked the tutorial to cancel.
  fun onExitRequested()

  fun onTutorialEvent(
    name: String,
    value: Any?
  )

  fun onTutorialPendingActionEvent(
    name: String,
    pendingAction: TutorialCore.PendingAction
  )

  fun tutorialState(): Observable<TutorialState>

  companion object {
    const val REPLACING = "Tutorial being replaced by one of a higher priority"
  }
}
