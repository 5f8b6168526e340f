package com.squareup.printers

/** Runs the printer scouts of the logged-in session until it ends. */
interface PrinterScoutSchedulerLegacy {
  /** Stops scouting for printers; called when the session ends. */
  fun shutdown()

  companion object {
    /** Schedules nothing, so there is nothing to stop. */
    object NoOp : PrinterScoutSchedulerLegacy {
      override fun shutdown() = Unit
    }
  }
}
