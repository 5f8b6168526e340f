package com.squareup.crm.analytics

import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GroupV2

/**
 * All methods default to no-ops, so an implementation overrides only the filter events it records.
 */
interface CustomerListFilterAnalytics {

  /** Log when all filters are removed. */
  fun logRemoveAllFilters() {}

  /** Log when filters are applied. */
  fun logApplyFilter(filters: List<Filter>) {}

  /** Log when a filter is added. */
  fun logAddFilter(filter: Filter) {}

  /** Log when a filter is removed. */
  fun logRemoveFilter(filter: Filter) {}

  /** Log when we save filters as a smart group. */
  fun logSaveFilterAsSmartGroup(filters: List<Filter>, group: GroupV2) {}

  /** Log when we close the filter screen. */
  fun logCloseFilterScreen() {}

  /** Log when a new filter is added. */
  fun logAddNewFilter(filters: List<Filter>) {}

  /** Log when we show the edit filter screen. */
  fun logShowEditFilterScreen(filter: Filter) {}
}
