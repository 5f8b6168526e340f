/*
 * A row built in code that shows an attribute's title and value in two text views bound at
 * construction.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;

public class ViewAttributeRow extends LinearLayout {
  private final TextView titleText;
  private final TextView valueText;

  public ViewAttributeRow(Context context) {
    super(context);
    // The layout has to be inflated before the lookups below can find the two text views.
    inflate(context, R.layout.crm_view_customer_attribute_row, this);

    titleText = Views.findById(this, R.id.crm_view_attribute_title);
    valueText = Views.findById(this, R.id.crm_view_attribute_value);
  }

  public void showTitle(String title) {
    titleText.setText(title);
  }

  public void showValue(String value) {
    valueText.setText(value);
  }
}
