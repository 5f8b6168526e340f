/*
 * Sorts Filter values by passing both filters and the held Res to Filter.Companion.compare, which
 * holds the actual ordering.
 */
package com.squareup.ui.orderhub.overview;

import com.squareup.util.Res;

import java.util.Comparator;

/** Sorting [Filters][Filter]. */
public final class FilterComparator implements Comparator<Filter> {
  public final Res res;

  public FilterComparator(Res res) {
    this.res = res;
  }

  @Override public int compare(
      Filter first,
      Filter second) {
    return Filter.Companion.compare(res, first, second);
  }
}
