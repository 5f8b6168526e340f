/*
 * Shows one line of a tax breakdown. It inflates its layout into itself, then fills the label,
 * net, tax and gross text views once from a single IndividualTaxBreakdown. There are no setters,
 * so showing other values needs a new row.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Views;

public class BillHistoryTaxBreakdownRow extends LinearLayout {
  private final TextView labelView;
  private final TextView netView;
  private final TextView taxView;
  private final TextView grossView;

  BillHistoryTaxBreakdownRow(Context context,
      Formatter<Money> moneyFormatter,
      String taxNameAndPercentage,
      TaxBreakdown.IndividualTaxBreakdown individualTaxBreakdown) {
    super(context);

    // Must run before the lookups below, since the four text views exist only after inflation.
    inflate(context, R.layout.bill_history_tax_breakdown_row, this);

    labelView = Views.findById(this, R.id.label);
    netView = Views.findById(this, R.id.net);
    taxView = Views.findById(this, R.id.tax);
    grossView = Views.findById(this, R.id.gross);

    labelView.setText(taxNameAndPercentage);
    // Net, tax and gross come from appliedToAmount, appliedAmount and afterApplicationTotalAmount,
    // each formatted by the same money formatter.
    netView.setText(moneyFormatter.format(individualTaxBreakdown.appliedToAmount));
    taxView.setText(moneyFormatter.format(individualTaxBreakdown.appliedAmount));
    grossView.setText(moneyFormatter.format(individualTaxBreakdown.afterApplicationTotalAmount));
  }
}
