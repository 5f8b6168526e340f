package com.squareup.printers

/** Runs the printer scouts of the logged-in session until it ends. */
interface PrinterScoutSchedulerLegacy {
  /** Starts every scout, restarting those already running. */
  fun start()

  /** Stops every scout. */
  fun stop()

  /** The app came to the foreground: scouting starts again. */
  fun onAppResume()

  /** The app went to the background: scouting stops. */
  fun onAppPause()

  /** Stops scouting for printers; called when the session ends. */
  fun shutdown()

  companion object {
    /** Schedules nothing, so there is nothing to stop. */
    object NoOp : PrinterScoutSchedulerLegacy {
      override fun start() = Unit
      override fun stop() = Unit
      override fun onAppResume() = Unit
      override fun onAppPause() = Unit
      override fun shutdown() = Unit
    }
  }
}
