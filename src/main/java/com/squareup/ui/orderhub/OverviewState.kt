/*
 * Immutable pair of per-filter open order counts and the selected filter.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.overview.Filter

data class OverviewState(
  val filtersAndOpenOrderCounts: Map<Filter, Int>,
  val selectedFilter: Filter
)
