/*
 * A LinearLayout row that inflates its own layout and shows a key label beside a value message,
 * both set together through setKeyAndValue.
 */
package com.squareup.ui.library.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.pos.R;

public class AttributePairRow extends LinearLayout {
  private TextView key;
  private MessageView value;

  public AttributePairRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating into this row must come before the lookups below, which find the children in it.
    inflate(context, R.layout.attribute_pair_row, this);
    key = Views.findById(this, R.id.attribute_pair_key);
    value = Views.findById(this, R.id.attribute_pair_value);
  }

  public void setKeyAndValue(String keyText, String valueText) {
    key.setText(keyText);
    value.setText(valueText);
  }
}
