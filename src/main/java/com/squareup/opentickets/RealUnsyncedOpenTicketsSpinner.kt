/*
 * Shows a debounced checking-open-tickets spinner driven by Boolean values pushed through
 * showSpinner. setUpSpinner must run first for a view: it subscribes the relay through the spinner
 * transform and starts showOrHideSpinner, both disposed when the view detaches.
 */
package com.squareup.opentickets

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.rx2.disposeOnDetach
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealUnsyncedOpenTicketsSpinner @Inject constructor(
  private val spinner: GlassSpinner
) : UnsyncedOpenTicketsSpinner {
  /**
   * Publishes without replay, so values sent before setUpSpinner subscribes are dropped.
   */
  private val onCheckOpenTicketCount: PublishRelay<Boolean> =
    PublishRelay.create<Boolean>()

  override fun setUpSpinner(view: View) {
    view.disposeOnDetach {
      onCheckOpenTicketCount.compose(
        spinner.spinnerTransform {
          GlassSpinnerState.showDebouncedSpinner(
              it, R.string.open_tickets_checking
          )
        }
      )
        .subscribe()
    }
    view.disposeOnDetach {
      spinner.showOrHideSpinner(
          view.context
      )
    }
  }

  override fun showSpinner(show: Boolean) {
    onCheckOpenTicketCount.accept(show)
  }
}
