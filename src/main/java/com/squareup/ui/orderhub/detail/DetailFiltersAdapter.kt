/*
 * Feeds a RecyclerView with filter choices grouped under headers. setData must run first: it
 * stores the screen, flattens the map of filters to open order counts into one list of header and
 * filter rows, and refreshes the view. Each row's view type depends only on whether it has a
 * header. Each holder binds itself from that list by position, and filter rows send a selection
 * event back to the screen.
 */
package com.squareup.ui.orderhub.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.overview.isCompletedFilter
import com.squareup.util.Res

class DetailFiltersAdapter(private val res: Res) : 
        RecyclerView.Adapter<DetailFiltersAdapter.ViewHolder>(){
    /**
     * Flat list behind every adapter position, cleared and rebuilt on each setData call.
     */
    private val filterList: MutableList<FilterRow> = mutableListOf()
    /**
     * Read when a filter row is clicked, so setData must have run before any click.
     */
    private lateinit var screen: OrderHubDetailScreen

    /**
     * Header rows carry a non-null header, a placeholder Filter.DEFAULT and count 0; filter rows
     * carry a null header.
     */
    private class FilterRow(
            val filter: Filter,
            val header: String?,
            val orderCount: Int,
            val isSelected: Boolean,
    )

    fun setData(screen: OrderHubDetailScreen) {
        this.screen = screen
        filterList.clear()
        /**
         * Group names that already have a header row; only the keys are checked.
         */
        val visitedHeaders = mutableMapOf<String, Boolean>()
        for (filterEntry in screen.data.overviewState.filtersAndOpenOrderCounts.entries) {
            val filter = filterEntry.key
            val orderCount = filterEntry.value
            val header = filter.getGroupName(res)
            // Entries A (group X, 3), B (group X, 0), C (group Y, 5) give the rows X header, A, B,
            // Y header, C. A filter whose group was already seen gets no new header and follows
            // whatever row came before it.
            if (!visitedHeaders.containsKey(header)) {
                filterList.add(FilterRow(Filter.DEFAULT, header, 0, false))
                visitedHeaders[header] = true
            }
            // Marked selected when it equals the overview state's selected filter.
            filterList.add(FilterRow(filter, null, orderCount, screen.data.overviewState.selectedFilter == filter))
        }
        /**
         * The whole list may have changed, so every row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getItemViewType(position: Int): Int {
        val filterRow = filterList[position]
        // Only header rows have a non-null header, so this alone decides the type.
        return if (filterRow.header != null) {
            ORDERHUB_DETAIL_FILTER_HEADER_ROW
        } else {
            ORDERHUB_DETAIL_FILTER_ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the filter row gets the header layout.
        val layoutId = if (viewType == ORDERHUB_DETAIL_FILTER_ROW) {
            R.layout.orderhub_detail_filter_row
        } else {
            R.layout.orderhub_detail_filter_header_row
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return if (viewType == ORDERHUB_DETAIL_FILTER_ROW) {
            FilterViewHolder(view)
        } else {
            HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class FilterViewHolder(itemView: View) : ViewHolder(itemView), 
            NohoEdgeDecoration.ShowsEdges {
        override val edges: Int = 8

        override fun bind(position: Int) {
            val row = itemView.findViewById<View>(
                    R.id.orderhub_detail_filter_row) as NohoCheckableRow
            val filterRow = filterList[position]
            row.label = filterRow.filter.getFilterName(res)
            // Debounced listener; a click sends FilterSelected with this row's filter to the
            // screen stored by the latest setData.
            row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(v: View) {
                    val checkableRow = v as NohoCheckableRow
                    screen.onEvent.invoke(OrderHubDetailScreen.Event.FilterSelected(filterRow.filter))
                }
            })
            row.isChecked = filterRow.isSelected
            val orderCount = filterRow.orderCount
            // Completed filters show no count; all others show their open order count, including
            // 0.
            if (filterRow.filter.isCompletedFilter()) {
                row.value = null
            } else {
                row.value = orderCount.toString()
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // The header layout's root view must be a TextView, or this cast throws.
            val headerText = itemView as TextView
            headerText.text = filterList[position].header
        }
    }

    companion object {
        const val ORDERHUB_DETAIL_FILTER_HEADER_ROW = 0
        const val ORDERHUB_DETAIL_FILTER_ROW = 1
    }
}
