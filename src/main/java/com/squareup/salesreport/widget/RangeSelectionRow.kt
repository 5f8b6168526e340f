/*
 * Inflates a row of five labels and turns a tap on each into one preset range: one day, week,
 * month, three months or year. The preset is passed to a handler that the caller supplies. Each
 * click goes through DebouncedOnClickListener before it reaches the handler.
 * setRangeSelectionHandler must run before the first tap. setSelectedTime restyles the labels so
 * that only the label matching the given selection hides its edge.
 */
package com.squareup.salesreport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneDay
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneMonth
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneWeek
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneYear
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.ThreeMonths
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.R
import com.squareup.salesreport.impl.R as ImplR

/**
 * Time range selector "row" that shows selectable date/time frequency ranges.
 */
class RangeSelectionRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqLabelStyle
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Set only by setRangeSelectionHandler; a tap before then reads this lateinit field
   * uninitialised and throws.
   */
  private lateinit var rangeSelectionHandler: (PresetRangeSelection) -> Unit

  private lateinit var timeLabel1D: NohoLabel
  private lateinit var timeLabel1W: NohoLabel
  private lateinit var timeLabel1M: NohoLabel
  private lateinit var timeLabel3M: NohoLabel
  private lateinit var timeLabel1Y: NohoLabel

  init {
    // Inflation must come before bindViews, because findViewById can only find the labels once the
    // layout has been attached as children of this frame.
    inflate(context, ImplR.layout.sales_report_time_selector_view, this)
    bindViews()
  }

  private fun bindViews() {
    timeLabel1D = findViewById(ImplR.id.sales_report_time_selector_1d)
    timeLabel1W = findViewById(ImplR.id.sales_report_time_selector_1w)
    timeLabel1M = findViewById(ImplR.id.sales_report_time_selector_1m)
    timeLabel3M = findViewById(ImplR.id.sales_report_time_selector_3m)
    timeLabel1Y = findViewById(ImplR.id.sales_report_time_selector_1y)

    // Each listener reads the handler field when the click happens, not when it is registered, so
    // a handler set later is still used.
    timeLabel1D.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rangeSelectionHandler(OneDay)
      }
    })
    timeLabel1W.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rangeSelectionHandler(OneWeek)
      }
    })
    timeLabel1M.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rangeSelectionHandler(OneMonth)
      }
    })
    timeLabel3M.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rangeSelectionHandler(ThreeMonths)
      }
    })
    timeLabel1Y.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rangeSelectionHandler(OneYear)
      }
    })
  }

  /**
   * Replaces any earlier handler; from then on all five labels report to the new one.
   */
  fun setRangeSelectionHandler(rangeSelectionHandler: (PresetRangeSelection) -> Unit) {
    this@RangeSelectionRow.rangeSelectionHandler = rangeSelectionHandler
  }

  /**
   * Each label is compared with the selection by equality, so a selection that equals none of the
   * five presets leaves every edge visible.
   */
  fun setSelectedTime(rangeSelection: RangeSelection) {
    resetEdgeForLabel(timeLabel1D, rangeSelection == OneDay)
    resetEdgeForLabel(timeLabel1W, rangeSelection == OneWeek)
    resetEdgeForLabel(timeLabel1M, rangeSelection == OneMonth)
    resetEdgeForLabel(timeLabel3M, rangeSelection == ThreeMonths)
    resetEdgeForLabel(timeLabel1Y, rangeSelection == OneYear)
  }

  private fun resetEdgeForLabel(
    label: NohoLabel,
    selected: Boolean
  ) {
    // The selected label hides its edge.
    val edgeVisibility = if (selected) View.GONE else View.VISIBLE
    // The params are replaced wholesale: zero width with weight 1 sizes each label by weight,
    // height fills the parent, and the last argument sets the edge visibility.
    label.layoutParams = NohoLinearLayout.DividerLinearLayoutParams(
        0, ViewGroup.LayoutParams.MATCH_PARENT, 1f, edgeVisibility
    )
  }
}
