package com.squareup.ui.orderhub.order.detail

/**
 * Sort the [ActivityLog] descending by the occurred time
 */
class ActivityLogTimeDescendingComparator : Comparator<ActivityLog> {
  /**
   * Swapping a and b reverses the natural order, so the latest time sorts first.
   */
  override fun compare(
    a: ActivityLog,
    b: ActivityLog
  ) = compareValues(b.time, a.time)
}
