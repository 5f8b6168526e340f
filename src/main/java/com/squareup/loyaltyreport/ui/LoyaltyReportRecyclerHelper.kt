/*
 * Wraps a RecyclerView in a cycler Recycler that renders loyalty report rows. adoptFor is the only
 * entry point. It registers a zero-edge default, then one row spec per item type, each tied to a
 * layout, and ends with a spacer extra item. Each spec looks up its child views once when the view
 * is created, and its bind block refills them whenever a view is reused for a new item. Bold
 * styling for title/value rows goes through a private TextView extension.
 */
package com.squareup.loyaltyreport.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyaltyreport.impl.R
import com.squareup.noho.NohoButton
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.crm.rows.InitialCircleView
import javax.inject.Inject

class LoyaltyReportRecyclerHelper @Inject constructor(
  private val recyclerFactory: RecyclerFactory
) {
  fun adoptFor(recyclerView: RecyclerView): Recycler<Any> {
    return recyclerFactory.adopt<Any>(
        recyclerView
    ) {
      // Rows that don't set edges fall back to 0, so only SectionHeader (8) and the three rows set
      // to 10 get nonzero edges.
      extension(EdgesExtensionSpec<Any>().apply { default = 0 })

      row<LoyaltyReportRow.DateRangeTitle, ViewGroup> {
        create(R.layout.date_range_title) {
          // The child views are looked up once per created view and captured by bind, so reused
          // views skip findViewById on every bind.
          val dateRangeLabel = view.findViewById<TextView>(R.id.date_range_label)
          val locationLabel = view.findViewById<TextView>(R.id.location_label)
          bind { _, item ->
            dateRangeLabel.text = item.dateRange
            locationLabel.text = item.locationName
          }
        }
      }

      row<LoyaltyReportRow.SectionHeader, TextView> {
        edges = 8
        create(R.layout.section_header) {
          // The section header layout's root is itself the TextView, so the text is set on view
          // directly with no lookup.
          bind { _, item -> view.text = item.name }
        }
      }

      row<LoyaltyReportRow.Summary, ViewGroup> {
        edges = 10
        create(R.layout.summary) {
          val loyaltyCustomersCountLabel =
            view.findViewById<TextView>(R.id.loyalty_report_loyalty_customers_count_label)
          val averageVisitsCountLabel =
            view.findViewById<TextView>(R.id.loyalty_report_average_visits_count_label)
          val averageSpendLabel =
            view.findViewById<TextView>(R.id.loyalty_report_average_spend_label)
          bind { _, item ->
            loyaltyCustomersCountLabel.text = item.loyaltyCustomers
            averageVisitsCountLabel.text = item.averageVisits
            averageSpendLabel.text = item.averageSpend
          }
        }
      }

      row<ViewInDashboardRecyclerRow, ViewGroup> {
        create(R.layout.view_in_dashboard) {
          val button = view.findViewById<NohoButton>(R.id.loyalty_report_view_in_dashboard_button)
          bind { _, item ->
            val viewInDashboardSelected = item.viewInDashboardSelected
            // A new listener is set on every bind, replacing the last one, so a reused button
            // calls the current item's callback rather than a previous item's.
            button.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                viewInDashboardSelected(view)
              }
            })
          }
        }
      }

      row<LoyaltyReportRow.TitleValue, ViewGroup> {
        edges = 10
        create(R.layout.title_value) {
          val titleLabel = view.findViewById<TextView>(R.id.loyalty_report_row_title_label)
          val valueLabel = view.findViewById<TextView>(R.id.loyalty_report_row_value_label)
          bind { _, item ->
            titleLabel.text = item.title
            // Both labels share the item's isBold flag, so title and value are always styled the
            // same.
            titleLabel.setBold(titleValue = item)
            valueLabel.text = item.value
            valueLabel.setBold(titleValue = item)
          }
        }
      }

      row<LoyaltyReportRow.IconInitialsTitleValue, ViewGroup> {
        edges = 10
        create(R.layout.icon_initials_title_value) {
          val initialCircle = view.findViewById<InitialCircleView>(R.id.loyalty_report_initial_circle)
          val titleLabel =
            view.findViewById<TextView>(R.id.loyalty_report_row_icon_initials_title_label)
          val valueLabel =
            view.findViewById<TextView>(R.id.loyalty_report_row_icon_initials_value_label)
          bind { _, item ->
            initialCircle.setText(item.iconInitials)
            titleLabel.text = item.title
            valueLabel.text = item.value
          }
        }
      }

      // The spacer is registered as an extra item rather than a typed data row, and its create
      // block is empty because its layout shows no item data.
      extraItem<SpaceRecyclerRow, View> {
        create(R.layout.loyalty_report_space) {
        }
      }
    }
  }

  /**
   * Both branches set a typeface, so a reused view that was bold is reset to regular when the new
   * item isn't bold.
   */
  private fun TextView.setBold(titleValue: LoyaltyReportRow.TitleValue) {
    typeface =
      if (titleValue.isBold) {
        Typeface.DEFAULT_BOLD
      } else {
        Typeface.DEFAULT
      }
  }
}
