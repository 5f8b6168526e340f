/*
 * Feeds a RecyclerView with filter rows grouped under sticky headers. setData rebuilds filterList
 * from the screen's filters, counts and selected filter, then refreshes the whole list. Row and
 * header binding both read filterList by position. A tap on a row sends FilterSelected through the
 * onEvent of whichever screen was set most recently. Rows only exist after setData has run, so the
 * lateinit screen is already set when a listener reads it.
 */
package com.squareup.ui.orderhub.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoRow
import com.squareup.orderhub.applet.R
import com.squareup.util.Res
import java.util.ArrayList

class OverviewFiltersAdapter(private val res: Res) :
    RecyclerView.Adapter<OverviewFiltersAdapter.ViewHolder>(),
    StickyHeaderAdapter<OverviewFiltersAdapter.HeaderViewHolder> {
  open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  private class FilterRow(
    val groupId: Int,
    val filter: Filter,
    val orderCount: Int,
    val isSelected: Boolean
  )

  /**
   * The click listener reads this at tap time, not at bind time, so a tap always reaches the
   * newest callback.
   */
  lateinit var screen: OrderManagerOverviewScreen
  private val filterList = ArrayList<FilterRow>()

  fun setData(screen: OrderManagerOverviewScreen) {
    this.screen = screen
    filterList.clear()
    val filtersAndOpenOrderCounts = screen.data.filtersAndOpenOrderCounts
    for ((filter, count) in filtersAndOpenOrderCounts) {
      // Selection uses equality. If selectedFilter matches none of the listed filters, no row is
      // activated.
      val isSelected = screen.data.selectedFilter == filter
      filterList.add(FilterRow(filter.getGroupPosition(), filter, count, isSelected))
    }
    // Rows are not diffed, so every visible row and header is rebound.
    notifyDataSetChanged()
  }

  override fun getItemCount() = filterList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.orderhub_overview_row, parent, false)
    return FilterViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is FilterViewHolder -> holder.bind(position)
      else -> {
      }
    }
  }

  /**
   * Positions that return the same id share one header. For example, Type, Curbside and DineIn
   * filters all return 2.
   */
  override fun getHeaderId(position: Int) = filterList[position].groupId.toLong()

  override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
    val itemView = LayoutInflater.from(parent.context)
        .inflate(com.squareup.pos.container.R.layout.applet_header_sidebar, parent, false)
    return HeaderViewHolder(itemView)
  }

  override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, position: Int) {
    // The header text comes from the group name of the filter at that position.
    val filter = filterList[position].filter
    viewHolder.textView.text = filter.getGroupName(res)
  }

  inner class FilterViewHolder(itemView: View) : ViewHolder(itemView),
      NohoEdgeDecoration.ShowsEdges {
    /**
     * The cast throws if the view with that id in the row layout is not a NohoRow.
     */
    val row = itemView.findViewById<View>(R.id.orderhub_overview_filter_row) as NohoRow

    fun bind(position: Int) {
      val filterRow = filterList[position]
      val filter = filterRow.filter

      row.label = filter.getFilterName(res)
      // Each bind replaces the previous listener, so a recycled holder sends the filter it
      // currently shows. The debounced listener filters out rapid repeat taps.
      row.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          screen.onEvent(OrderManagerOverviewScreen.Event.FilterSelected(filter))
        }
      })

      row.isActivated = filterRow.isSelected
      val openOrderCount = filterRow.orderCount
      // Completed filters show no count. Every other filter shows its open-order count, for
      // example "3".
      if (filterRow.filter.isCompletedFilter()) {
        row.value = null
      } else {
        row.value = openOrderCount.toString()
      }
    }

    override val edges = 8

  }

  class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
    /**
     * The header layout's root must be a TextView, or this cast throws.
     */
    val textView = itemView as TextView
  }
}
