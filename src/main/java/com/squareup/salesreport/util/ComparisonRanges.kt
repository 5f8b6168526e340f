/*
 * Gives each comparison range the localized text that describes the period a report is compared
 * against. Every range except NoComparison reads a string resource. Because the when is returned
 * as a value, it must cover every ComparisonRange case, so adding a range means adding a branch
 * here.
 */
package com.squareup.salesreport.util

import com.squareup.customreport.data.ComparisonRange
import com.squareup.salesreport.impl.R
import com.squareup.util.Res

fun ComparisonRange.description(res: Res): String {
    return when (this) {
        ComparisonRange.SameDayPreviousWeek ->
            res.getString(R.string.sales_report_comparison_same_day_previous_week)

        ComparisonRange.SameDayPreviousYear ->
            res.getString(R.string.sales_report_comparison_same_day_previous_year)

        ComparisonRange.PreviousDay ->
            res.getString(R.string.sales_report_comparison_previous_day)

        ComparisonRange.Yesterday ->
            res.getString(R.string.sales_report_comparison_yesterday)

        ComparisonRange.PreviousWeek ->
            res.getString(R.string.sales_report_comparison_previous_week)

        ComparisonRange.SameWeekPreviousYear ->
            res.getString(R.string.sales_report_comparison_same_week_previous_year)

        ComparisonRange.PreviousMonth ->
            res.getString(R.string.sales_report_comparison_previous_month)

        ComparisonRange.SameMonthPreviousYear ->
            res.getString(R.string.sales_report_comparison_same_month_previous_year)

        ComparisonRange.PreviousThreeMonths ->
            res.getString(R.string.sales_report_comparison_previous_three_months)

        ComparisonRange.SameThreeMonthsPreviousYear ->
            res.getString(R.string.sales_report_comparison_same_months_previous_year)

        ComparisonRange.PreviousYear ->
            res.getString(R.string.sales_report_comparison_previous_year)

        // No resource lookup happens for this case; callers get an empty string rather than null,
        // so there is no description text when comparison is off.
        ComparisonRange.NoComparison -> ""
    }
}
