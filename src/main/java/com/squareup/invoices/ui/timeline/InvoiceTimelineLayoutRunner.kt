/*
 * Shows an invoice timeline screen from its workflow rendering: an action bar with a back arrow
 * labelled with the rendering's title, and a content area holding a timeline view. Binding
 * registers the invoice_timeline layout for the screen's key. After inflation it wraps a new
 * runner in a coordinator that passes each rendering to showRendering.
 */
package com.squareup.invoices.ui.timeline

import android.view.View
import android.widget.LinearLayout
import com.squareup.containerconstants.R
import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView
import com.squareup.marin.widgets.ActionBarView
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class InvoiceTimelineLayoutRunner(
  private val view: View,
  private val invoiceTimelineViewFactory: InvoiceTimelineView.Factory
) : LayoutRunner<InvoiceTimelineWorkflow.Screen> {
  /**
   * Both views are looked up once, when the runner is built from the inflated layout, and reused
   * for every rendering.
   */
  private val actionBar: ActionBarView = Views.findById(view, R.id.stable_action_bar)
  private val content: LinearLayout = Views.findById(
    view,
    com.squareup.features.invoices.widgets.R.id.invoice_detail_timeline_content
  )

  override fun showRendering(
    rendering: InvoiceTimelineWorkflow.Screen,
    viewEnvironment: ViewEnvironment
  ) {
    // Starting from the current config keeps the other action bar settings and changes only the up
    // button's text, its enabled state and its back handler.
    actionBar.presenter.setConfig(
      actionBar.presenter.config.buildUpon()
        .setUpButtonTextBackArrow(rendering.title)
        .setUpButtonEnabled(true)
        .showUpButton { rendering.onBack() }
        .build()
    )

    // Clearing first leaves exactly one timeline view, because each rendering builds a fresh one
    // with its data and click handler.
    content.removeAllViews()
    content.addView(
      invoiceTimelineViewFactory.create(
        view.context,
        rendering.timelineData,
        rendering.ctaHandler
      )
    )
  }

  class Binding @Inject constructor(
    private val invoiceTimelineViewFactory: InvoiceTimelineView.Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    InvoiceTimelineWorkflow.Screen::class.asLegacyScreenKey(),
    com.squareup.features.invoices.widgets.R.layout.invoice_timeline,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens,
        { view: View -> InvoiceTimelineLayoutRunner(view, invoiceTimelineViewFactory) },
        viewEnvironment
      )
    }
  )
}
