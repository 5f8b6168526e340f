/*
 * Shows the invoice filter list for an InvoiceFilterScreen rendering. One runner is built per
 * inflated view and sets a fixed action-bar title. On each rendering it reconfigures one shared
 * sections adapter from the screen's filters, installs or refreshes that adapter on the list, and
 * rebinds clicks to the rendering's callback. The companion ties the screen key to this layout.
 */
package com.squareup.invoices.history.filter

import android.content.res.Resources
import android.view.View
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.ui.InvoiceFilterSectionsAdapter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.stickylistheaders.StickyListHeadersListView
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class InvoiceFilterLayoutRunner(private val view: View) : LayoutRunner<InvoiceFilterScreen> {
  private val actionBar = ActionBarView.findIn(view)
  private val sectionList: StickyListHeadersListView = Views.findById(view, R.id.invoice_filter_listview)

  private val resources: Resources
    get() = view
        .resources

  /**
   * Created once per runner and reused for every rendering rather than rebuilt.
   */
  private val adapter =
    InvoiceFilterSectionsAdapter(
        resources, view
        .context
    )

  init {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setTitleNoUpButton(resources.getString(R.string.invoice_history_title))
            .build()
    )
  }

  override fun showRendering(
    rendering: InvoiceFilterScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An item counts as selected only if it equals selectedFilter, so a null selection marks
    // nothing.
    adapter.configure(rendering.visibleFilters.size,
        { rendering.visibleFilters[it] },
        rendering.isRecurringEnabled,
        { rendering.visibleFilters[it] == rendering.selectedFilter })

    sectionList.run {
      // Install the adapter on the first rendering; afterwards only refresh it.
      if (adapter == null) {
        // The labelled reference means this runner's adapter field, not the list view's own
        // adapter.
        setAdapter(this@InvoiceFilterLayoutRunner.adapter)
      } else {
        this@InvoiceFilterLayoutRunner.adapter.notifyDataSetChanged()
      }
      // Rebound on every rendering so that a click reports a filter from the latest rendering. The
      // list position is used directly as an index into visibleFilters.
      setOnItemClickListener({ _, _, position, _ ->
        rendering.onFilterChanged(
            rendering.visibleFilters[position]
        )
      })
    }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      InvoiceFilterScreen::class.asLegacyScreenKey(),
      R.layout.invoice_history_filter_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::InvoiceFilterLayoutRunner, viewEnvironment)
      }
  )
}
