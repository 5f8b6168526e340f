package com.squareup.ui.items

import com.squareup.cycler.DataSource

/**
 * Filtered and unfiltered list data; the unfiltered data defaults to the filtered data.
 */
data class DetailSearchableListData(
  val filteredListData: DataSource<DetailSearchableObject>,
  val unfilteredListData: DataSource<DetailSearchableObject> = filteredListData
)
