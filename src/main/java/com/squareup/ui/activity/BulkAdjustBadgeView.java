/*
 * A badge view whose hidden state is not blank: hiding fades the view in, clears the text and
 * shows a pending-action background instead of a count.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.billhistoryui.R;
import com.squareup.util.Views;
import com.squareup.widgets.MarinBadgeView;

public class BulkAdjustBadgeView extends MarinBadgeView {
  public BulkAdjustBadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0 /* defStyleAttr */);
  }

  public BulkAdjustBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Overrides the parent's hide so the view stays visible; shortAnimTimeMs is inherited from
   * MarinBadgeView.
   */
  @Override public void hideBadge() {
    Views.fadeIn(this, shortAnimTimeMs);
    setText(null);
    setBackgroundResource(R.drawable.selector_badge_pending_actionbar);
  }
}
