/*
 * Day view that exposes its selected state to accessibility services. The node info carries the
 * selected flag and the text, and spoken events get an extra selected string when the view is
 * selected.
 */
package com.squareup.register.widgets.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.squareup.marketfont.MarketTextView;
import com.squareup.widgets.pos.R;

/**
 * Adds accessibility hint to date views.
 */
public final class DateView extends MarketTextView {
  public DateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo info = super.createAccessibilityNodeInfo();

    info.setSelected(isSelected());
    info.setText(getText());

    return info;
  }

  @Override public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(event);
    // Added after the base event text, so the day is announced before the selected string.
    if (isSelected()) {
      String selected = getResources().getString(R.string.date_selected);
      event.getText().add(selected);
    }
  }
}
