/*
 * A row built in code that inflates its layout in the constructor and shows a title and a value,
 * each set by replacing its text view's content.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;

public class SummaryRow extends LinearLayout {
  private final TextView title;
  private final TextView value;

  public SummaryRow(Context context) {
    super(context);
    // Inflating first lets the final fields be bound right after.
    inflate(context, R.layout.crm_summary_row, this);
    title = Views.findById(this, R.id.crm_summary_title);
    value = Views.findById(this, R.id.crm_summary_value);
  }

  public void showTitle(String text) {
    title.setText(text);
  }

  public void showValue(String text) {
    value.setText(text);
  }
}
