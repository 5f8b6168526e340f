package com.squareup.progress

import com.squareup.workflow.pos.legacy.Screen

/**
 * A dialog that shows a message over a spinner while work runs, then a completion message; once
 * the completion has been shown it sends [ProgressComplete].
 */
object Progress {

  @JvmField
  val KEY = Screen.Key<ScreenData, ProgressComplete>(Progress::class.java.name)

  /** What the dialog shows. */
  sealed class ScreenData {
    /** Work is running; [message] says what. */
    data class Progress(val message: String) : ScreenData()

    /** The work is done; [message] says so. */
    data class Complete(val message: String) : ScreenData()
  }

  /** Sent via [Screen.workflow] once the completion has been shown. */
  object ProgressComplete
}
