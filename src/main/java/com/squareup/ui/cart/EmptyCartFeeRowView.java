/*
 * Row view shown for an empty fee list: it inflates its layout into itself and sets the given
 * title on the label inside it.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.widget.LinearLayout;

import com.squareup.orderentry.R;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;

class EmptyCartFeeRowView extends LinearLayout {
  private final PreservedLabelView preservedLabelView;

  EmptyCartFeeRowView(Context context, CharSequence title) {
    super(context);
    // Inflation must come before the lookup below, because the label exists only once the layout
    // is attached to this view.
    inflate(context, R.layout.empty_item_fee_list_row, this);
    preservedLabelView = Views.findById(this, R.id.preserved_label);
    preservedLabelView.setTitle(title);
  }

}
