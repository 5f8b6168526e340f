/*
 * Builds a row with two tappable choices, all and none, from an inflated layout. The row is padded
 * by half a gutter on every side and draws a divider between its children. The caller supplies the
 * two click listeners, which are attached in the constructor and not replaced here.
 */
package com.squareup.ui.settings.taxes.tax;

import android.content.Context;
import android.view.View;

import com.squareup.marin.R;
import com.squareup.ui.ReorientingLinearLayout;
import com.squareup.util.Views;

public class TaxExemptAllRow extends ReorientingLinearLayout {

  private final View all;
  private final View none;

  public TaxExemptAllRow(Context context, View.OnClickListener allItemsClickListener,
      View.OnClickListener exemptAllClickListener) {
    super(context);

    int gutterHalf = getResources().getDimensionPixelSize(R.dimen.marin_gutter_half);
    setPadding(gutterHalf, gutterHalf, gutterHalf, gutterHalf);

    // inflate attaches the layout to this row, which is why the findById calls below can reach its
    // children.
    inflate(context, com.squareup.settingsapplet.R.layout.edit_tax_tax_exempt_all_row, this);

    // The divider is drawn only between children, not before the first or after the last.
    setShowDividers(SHOW_DIVIDER_MIDDLE);
    setDividerDrawable(getResources().getDrawable(R.drawable.marin_divider_square_clear_medium));

    all = Views.findById(this, com.squareup.settingsapplet.R.id.all);
    none = Views.findById(this, com.squareup.settingsapplet.R.id.none);
    all.setOnClickListener(allItemsClickListener);
    none.setOnClickListener(exemptAllClickListener);
  }
}
