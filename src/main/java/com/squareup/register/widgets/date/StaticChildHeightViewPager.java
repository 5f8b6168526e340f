package com.squareup.register.widgets.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Allows children with a static height to still be usable within a {@link ViewPager}
 * that doesn't know its child's height is static.
 *
 * <p>Assumptions:<ul>
 *   <li>ViewPager's height is wrap-content
 *   <li>Each page has a static height, but the height may or may not be consistent between pages</ul>
 *</p>
 */
public final class StaticChildHeightViewPager extends ViewPager {
  public StaticChildHeightViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only the pager itself is left out of accessibility. Its pages can still be reported.
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getChildCount() == 0) {
      // Children haven't been added yet, run a standard measurement pass, and take the hit
      // of an extra layout pass so we won't crash.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    if (isInEditMode()) {
      // Skip the custom measurement in edit mode.
      return;
    }

    // After the first pass ViewPager should have added its pages, so fail loudly if it hasn't.
    if (getChildCount() == 0) {
      throw new IllegalStateException("Expected to have children after first measure pass.");
    }
    // Only the first child is measured, with unlimited height, and the pager takes exactly that
    // height. For example, a 320px month makes the pager 320px tall.
    View child = getChildAt(0);
    child.measure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
  }
}
