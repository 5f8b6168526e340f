/*
 * Pairs a tutorial with its priority and supplies a do-nothing placeholder pair at the lowest
 * internal priority.
 */
package com.squareup.tutorialv2

import com.squareup.tutorialv2.TutorialSeed.Priority
import com.squareup.tutorialv2.TutorialSeed.Priority.LOWEST_INTERNAL
import io.reactivex.Observable
import mortar.MortarScope

data class TutorialAndPriority(
  val tutorial: Tutorial,
  val priority: Priority
) {
  fun asTutorial(): Tutorial {
    return tutorial
  }

  override fun toString(): String {
    // Checks equality against the placeholder so the empty pair prints as a fixed name instead of
    // the data-class form.
    return if (tutorial == NO_TUTORIAL) "NO_TUTORIAL_PAIR"
    else super.toString()
  }

  companion object {
    /**
     * Placeholder tutorial that ignores every call, but asking it for state throws, so callers
     * must check for this pair before subscribing.
     */
    private val NO_TUTORIAL = object : Tutorial {
      override fun onEnterScope(scope: MortarScope) {
      }

      override fun onExitScope() {
      }

      override fun onExitRequested() {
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

      override fun tutorialState(): Observable<TutorialState> {
        throw IllegalStateException("Should never emit state from NO_TUTORIAL")
      }

      override fun toString(): String {
        return "NO_TUTORIAL"
      }
    }
    internal var NO_TUTORIAL_PAIR =
      TutorialAndPriority(NO_TUTORIAL, LOWEST_INTERNAL)
  }
}
