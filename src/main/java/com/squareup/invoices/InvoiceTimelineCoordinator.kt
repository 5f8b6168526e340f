/*
 * Binds the invoice timeline layout to its runner. On attach it finds the action bar and content
 * container, and it shows the glass spinner while the emitted data is busy. For each ScreenData it
 * sets the action bar title and replaces the content with a newly created timeline view. Every
 * subscription ends when the view detaches.
 */
package com.squareup.invoices

import android.view.View
import android.widget.LinearLayout
import com.squareup.containerconstants.R
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView
import com.squareup.marin.widgets.ActionBarView
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import javax.inject.Inject

class InvoiceTimelineCoordinator @Inject internal constructor(
  private val runner: InvoiceTimelineScreen.Runner,
  private val invoiceTimelineViewFactory: InvoiceTimelineView.Factory,
  private val glassSpinner: GlassSpinner
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var content: LinearLayout

  override fun attach(view: View) {
    bindViews(view)

    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)

    // The spinner transform reads each emission's busy flag through spinnerData before the
    // subscriber sees the data.
    runner.timelineScreenData()
        .compose(glassSpinner.spinnerTransform(::spinnerData))
        .subscribe { data ->
          configureActionBar(data.actionBarTitle)
          // The content is cleared first so each emission leaves exactly one timeline view instead
          // of stacking them.
          content.removeAllViews()
          content.addView(invoiceTimelineViewFactory.create(view.context, data.timelineData, runner))
        }
        .disposeOnDetach(view)
  }

  /**
   * The busy flag maps straight to a spinner state without debouncing, so a true value shows the
   * spinner at once.
   */
  private fun spinnerData(screenData: InvoiceTimelineScreen.ScreenData): GlassSpinnerState {
    return GlassSpinnerState.showNonDebouncedSpinner(screenData.isBusy)
  }

  /**
   * The current config is rebuilt rather than replaced, so its other settings are kept. The up
   * button calls the runner's back handler.
   */
  fun configureActionBar(actionBarTitle: String) {
    val actionBarConfig = actionBar.presenter.config.buildUpon()
        .setUpButtonTextBackArrow(actionBarTitle)
        .setUpButtonEnabled(true)
        .showUpButton { runner.goBackFromTimelineScreen() }
        .build()
    actionBar.presenter.config = actionBarConfig
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, R.id.stable_action_bar)
    content = Views.findById(
        view, com.squareup.features.invoices.widgets.R.id.invoice_detail_timeline_content
    )
  }
}
