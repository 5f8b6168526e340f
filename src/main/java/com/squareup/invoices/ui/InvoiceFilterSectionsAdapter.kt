/*
 * Feeds a sticky-header list of filters whose contents come entirely from the callbacks passed to
 * configure. configure must run before the list asks for any row, since the lateinit lambdas are
 * unset until then. Each row's view type comes from whether its filter is recurring, and that type
 * picks both the header text and the header id, so consecutive rows of one kind share a header.
 * When recurring is off, every header is an empty View.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.squareup.pos.container.R
import com.squareup.stickylistheaders.StickyListHeadersAdapter
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.Views

/**
 * Filter list adapter for invoices and recurring series.
 */
class InvoiceFilterSectionsAdapter(
  private val resources: Resources,
  private val context: Context
) : BaseAdapter(), StickyListHeadersAdapter {

  /**
   * Reported as the row count, so visibleFilter must accept every position from 0 up to this value
   * minus one.
   */
  private var visibleFiltersSize: Int = 0
  private lateinit var visibleFilter: (Int) -> GenericListFilter
  private var isRecurringEnabled: Boolean = false
  private lateinit var isFilterSelected: (Int) -> Boolean

  fun configure(
    visibleFiltersSize: Int,
    visibleFilter: (Int) -> GenericListFilter,
    isRecurringEnabled: Boolean,
    isFilterSelected: (Int) -> Boolean
  ) {
    this.visibleFiltersSize = visibleFiltersSize
    this.visibleFilter = visibleFilter
    this.isRecurringEnabled = isRecurringEnabled
    this.isFilterSelected = isFilterSelected
  }

  override fun getCount(): Int {
    return visibleFiltersSize
  }

  override fun getItem(position: Int): GenericListFilter {
    return visibleFilter(position)
  }

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getItemViewType(position: Int): Int {
    return if (getItem(position).isRecurringListFilter) SERIES_ROW_TYPE else INVOICE_ROW_TYPE
  }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // The recycled view is reused only if it is a SmartLineRow; null or any other view gets a
    // freshly inflated row.
    val row = convertView as? SmartLineRow ?: Views.inflate<SmartLineRow>(
        R.layout.applet_sidebar_row, parent
    )

    val filter = getItem(position)

    // Activation is set on every bind so that a recycled row does not keep the highlight of the
    // filter it showed before.
    row.isActivated = isFilterSelected(position)
    row.setTitleText(resources.getString(filter.label))
    row.tag = filter.title
    row.setValueVisible(false)

    return row
  }

  override fun getHeaderView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {

    // Invoices only.
    if (!isRecurringEnabled) return View(context)

    val headerView = convertView as? TextView ?: Views.inflate<TextView>(
        R.layout.applet_header_sidebar, parent
    )

    headerView.visibility = View.VISIBLE

    when (getItemViewType(position)) {
      INVOICE_ROW_TYPE -> headerView.setText(com.squareup.invoices.applet.impl.R.string.titlecase_invoices)
      SERIES_ROW_TYPE -> headerView.setText(com.squareup.invoices.applet.impl.R.string.titlecase_recurring_series)
      else -> throw IllegalStateException("Unexpected row type: ${getItemViewType(position)}")
    }
    return headerView
  }

  override fun getHeaderId(
    position: Int
  ): Long {
    return when (getItemViewType(position)) {
      // The string resource id doubles as the header id. For example, an invoice filter at
      // position 0 and a series filter at position 5 get two different ids, while all invoice rows
      // share one header.
      INVOICE_ROW_TYPE -> com.squareup.invoices.applet.impl.R.string.titlecase_invoices.toLong()
      SERIES_ROW_TYPE -> com.squareup.invoices.applet.impl.R.string.titlecase_recurring_series.toLong()
      else -> throw IllegalStateException("Unexpected row type: ${getItemViewType(position)}")
    }
  }

  companion object {
    private const val INVOICE_ROW_TYPE = 0
    private const val SERIES_ROW_TYPE = 1
  }
}
