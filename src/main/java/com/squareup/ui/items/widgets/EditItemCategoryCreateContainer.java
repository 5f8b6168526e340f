/*
 * Frame layout that tells the horizontal rule where to draw, reading half the gutter size once at
 * construction.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.squareup.marin.R;
import com.squareup.marin.widgets.HorizontalRule;

/**
 * Draws its horizontal rule half a gutter above its bottom edge.
 */
public class EditItemCategoryCreateContainer extends FrameLayout implements HorizontalRule {
  private final int gutterHalf;

  public EditItemCategoryCreateContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    gutterHalf = getResources().getDimensionPixelSize(R.dimen.marin_gutter_half);
  }

  @Override public int getRulePosition() {
    // Example: a bottom of 200 and a gutterHalf of 8 give min(200, 191) = 191, and the min keeps
    // the rule from going below the bottom edge.
    return Math.min(getBottom(), getBottom() - gutterHalf - 1);
  }

  @Override public boolean drawSelf() {
    return true;
  }
}
