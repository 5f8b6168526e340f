/*
 * A vertical block inflated from the total-section layout that sends single-argument addView calls
 * into its inner container, so added rows land inside that container rather than next to it.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.billhistoryui.R;
import com.squareup.util.Views;

/** A block that shows total amounts. */
public class BillHistoryTotalSection extends LinearLayout {
  private final LinearLayout container;

  BillHistoryTotalSection(Context context) {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.bill_history_total_section, this);
    container = Views.findById(this, R.id.tender_section_total_container);
  }

  @Override public void addView(View view) {
    container.addView(view);
  }
}
