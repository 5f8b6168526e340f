/*
 * Pairs a dashboard row with a handler that takes a View.
 */
package com.squareup.loyaltyreport.ui

import android.view.View

data class ViewInDashboardRecyclerRow(
  val viewInDashboard: LoyaltyReportRow.ViewInDashboard,
  val viewInDashboardSelected: (View) -> Unit
)
