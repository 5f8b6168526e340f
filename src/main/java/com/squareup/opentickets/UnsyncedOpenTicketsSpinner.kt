package com.squareup.opentickets

import android.view.View

/** The spinner shown while the open tickets not yet synced are counted (before signing out). */
interface UnsyncedOpenTicketsSpinner {
  /** Shows the spinner over [view] while [showSpinner] says so, for as long as it is attached. */
  fun setUpSpinner(view: View)

  fun showSpinner(show: Boolean)
}
