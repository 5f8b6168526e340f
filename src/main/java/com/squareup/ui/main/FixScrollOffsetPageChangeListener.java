package com.squareup.ui.main;

import androidx.viewpager.widget.ViewPager;

/**
 * Nudges a {@link ViewPager} that has stopped one pixel short of the end of the first page.
 *
 * This implementation of {@code OnPageChangeListener} accepts a delegate, and calls all
 * callback methods on it even after having taken possible corrective action.
 */
public class FixScrollOffsetPageChangeListener implements ViewPager.OnPageChangeListener {

  private final ViewPager viewPager;
  private final ViewPager.OnPageChangeListener delegate;

  public FixScrollOffsetPageChangeListener(ViewPager viewPager,
      ViewPager.OnPageChangeListener delegate) {
    this.viewPager = viewPager;
    this.delegate = delegate;
  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
    if (position == 0) {
      // Only a strictly fractional offset on page 0 can be the one-pixel-short position. Offsets
      // of exactly 0 or 1 are page boundaries and are left alone.
      if (positionOffset > 0 && positionOffset < 1) {
        fixScroll();
      }
    }

    // The delegate may be null. When present, it receives every callback after any correction has
    // been applied.
    if (delegate != null) {
      delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override public void onPageSelected(int position) {
    if (delegate != null) {
      delegate.onPageSelected(position);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      fixScroll();
    }

    if (delegate != null) {
      delegate.onPageScrollStateChanged(state);
    }
  }

  private void fixScroll() {
    // Page 1 starts at width plus page margin, so this matches only a scroll exactly one pixel
    // short of it. For example, width 1080 and margin 16 give 1095, which is nudged to 1096.
    if (viewPager.getScrollX() == viewPager.getWidth() + viewPager.getPageMargin() - 1) {
      viewPager.scrollBy(1, 0);
    }
  }
}
