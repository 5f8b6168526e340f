package com.squareup.tutorialv2

import io.reactivex.Observable
import mortar.Scoped

/**
 * All access to Tutorials must flow through an implementation of TutorialCore.
 */
interface TutorialCore : Scoped {
  // Posts the given event. Event postings passively update tutorials.
  fun post(name: String)

  // Posts the given event. Event postings passively update tutorials.
  fun post(
    name: String,
    value: Any?
  )

  /**
   * Posts a named pending action which can be accepted at any time if the Tutorial's current state
   * wishes to use it. The PendingAction can be canceled at any time, which will notify the
   * Tutorial's current state that it is no longer relevant. If the responses have no meaningful
   * side effects, as in a fire-and-forget network call, PendingAction can be ignored.
   */
  fun postCancelable(
    event: String,
    action: () -> Unit
  )

  // Explicitly exit the current tutorial.
  fun postExitRequest()

  // The current state of the UI to be rendered.
  fun state(): Observable<TutorialState>

  // True if a tutorial is active.
  fun hasActiveTutorial(): Observable<Boolean>

  /**
   * Runs its action every time maybeExecute is called until it is canceled.
   */
  class PendingAction(val action: () -> Unit) {
    private var canceled = false

    fun cancel() {
      // Cancel works only once; a second call throws IllegalStateException.
      check(!canceled) { "Action has already been canceled." }
      canceled = true
    }

    fun maybeExecute() {
      // Once the action is canceled, this does nothing.
      if (!canceled) action()
    }
  }
}
