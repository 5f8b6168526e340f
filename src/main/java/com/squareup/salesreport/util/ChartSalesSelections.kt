/*
 * Maps each chart sales selection to what the chart shows for it: an uppercase localized title,
 * and a function that turns a chart axis value into label text. Gross and net sales are labeled as
 * money in the given currency, while sales count is labeled as a plain number.
 */
package com.squareup.salesreport.util

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.salesreport.SalesReportState
import com.squareup.salesreport.impl.R
import com.squareup.text.Formatter
import com.squareup.util.Res

fun SalesReportState.ChartSalesSelection.chartTitleType(res: Res): String {
    return when (this) {
        SalesReportState.ChartSalesSelection.GROSS_SALES ->
            res.getString(R.string.sales_report_chart_type_gross_sales_uppercase)
        SalesReportState.ChartSalesSelection.NET_SALES ->
            res.getString(R.string.sales_report_chart_type_net_sales_uppercase)
        SalesReportState.ChartSalesSelection.SALES_COUNT ->
            res.getString(R.string.sales_report_chart_type_sales_count_uppercase)
    }
}

/**
 * Both returned lambdas truncate the Double toward zero with toLong before formatting, so 1250.9
 * becomes 1250; for the money selections that Long becomes the Money amount.
 */
fun SalesReportState.ChartSalesSelection.rangeLabelFormatter(
    moneyFormatter: Formatter<Money>,
    numberFormatter: Formatter<Number>,
    currencyCode: CurrencyCode
): (Double) -> String {
    return when (this) {
        SalesReportState.ChartSalesSelection.GROSS_SALES,
        SalesReportState.ChartSalesSelection.NET_SALES -> {
            { moneyFormatter.format(Money(it.toLong(), currencyCode)).toString() }
        }
        SalesReportState.ChartSalesSelection.SALES_COUNT -> {
            { numberFormatter.format(it.toLong()).toString() }
        }
    }
}
