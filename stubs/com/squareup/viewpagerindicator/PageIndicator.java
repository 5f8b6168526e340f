// Stand-in for the view pager indicator library (com.squareup.viewpagerindicator): PageIndicator,
// a view that shows which page of a ViewPager is current and passes the pager's page changes on.
package com.squareup.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
  /** Follows the pages of [view]. */
  void setViewPager(ViewPager view);

  /** The listener that gets the pager's page changes through this indicator. */
  void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
