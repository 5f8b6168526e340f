package com.squareup.salesreport.util

import android.widget.TextView

/**
 * Binds [SalesReportRow.PaymentMethodTotalRow].
 */
fun bindPaymentMethodTotalRow(
  nameView: TextView,
  salesView: TextView
) =
  { _: Int, item: SalesReportRow.PaymentMethodTotalRow ->
    nameView.text = item.name
    salesView.text = item.sales
  }
