package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.widgets.MarinBadgeView;

import javax.inject.Inject;

/** Different background based on whether it's a wide tablet or not. */
public class OrderEntryBadgeView extends MarinBadgeView {
  @Inject Device device;

  public OrderEntryBadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrderEntryBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);
  }

  /**
   * Like the priority variants this calls super first, which shows the badge with its text and
   * size, then picks the background itself. A blank text keeps the smaller no-text badge size.
   */
  @Override public void showBadge(final CharSequence priorityText) {
    super.showBadge(priorityText);
    if (isWideTablet()) {
      setBackgroundResource(R.drawable.order_entry_wide_badge_background);
    } else {
      setBackgroundResource(R.drawable.order_entry_badge_background);
    }
    if (Strings.isBlank(priorityText)) {
      setSize(R.dimen.priority_no_text_badge_size);
    }
  }

  @Override public void showHighPriorityBadge(final CharSequence priorityText) {
    // Super runs first so the red background chosen here replaces whatever it set.
    super.showHighPriorityBadge(priorityText);
    if (isWideTablet()) {
      setBackgroundResource(R.drawable.order_entry_wide_badge_background_red);
    } else {
      setBackgroundResource(R.drawable.order_entry_badge_background_red);
    }
  }

  @Override public void showFatalPriorityBadge() {
    super.showFatalPriorityBadge();
    if (isWideTablet()) {
      setBackgroundResource(R.drawable.order_entry_wide_badge_background_fatal);
    } else {
      setBackgroundResource(R.drawable.order_entry_badge_background_fatal);
    }
  }

  /**
   * Read on every call, so the background follows the device state at the moment a badge is shown.
   */
  private boolean isWideTablet() {
    return device.isLandscapeLongTablet();
  }
}
