/*
 * Maps comparison ranges and range selections to the fixed snake_case strings used as analytics
 * event values. Both mappings are `when` expressions with no else branch, so adding a member to
 * either type stops compilation until it is given a string here.
 */
package com.squareup.salesreport.analytics

import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.RangeSelection

internal val ComparisonRange.eventValue: String
  get() = when (this) {
    ComparisonRange.SameDayPreviousWeek -> "same_day_previous_week"
    ComparisonRange.SameDayPreviousYear -> "same_day_previous_year"
    ComparisonRange.Yesterday -> "yesterday"
    ComparisonRange.PreviousDay -> "previous_day"
    ComparisonRange.PreviousWeek -> "previous_week"
    ComparisonRange.SameWeekPreviousYear -> "same_week_previous_year"
    ComparisonRange.PreviousMonth -> "previous_month"
    ComparisonRange.SameMonthPreviousYear -> "same_month_previous_year"
    ComparisonRange.PreviousThreeMonths -> "previous_three_months"
    ComparisonRange.SameThreeMonthsPreviousYear ->
      "same_three_months_previous_year"
    ComparisonRange.PreviousYear -> "previous_year"
    ComparisonRange.NoComparison -> "no_comparison"
  }

/**
 * Preset and custom selections covering the same span report the same string, so events cannot
 * tell them apart; OneYear has no custom counterpart and CustomRange has no preset counterpart.
 */
internal val RangeSelection.eventValue: String
  get() = when (this) {
    RangeSelection.PresetRangeSelection.OneDay,
    RangeSelection.CustomRangeSelection.CustomOneDay -> "one_day"
    RangeSelection.PresetRangeSelection.OneWeek,
    RangeSelection.CustomRangeSelection.CustomOneWeek -> "one_week"
    RangeSelection.PresetRangeSelection.OneMonth,
    RangeSelection.CustomRangeSelection.CustomOneMonth -> "one_month"
    RangeSelection.PresetRangeSelection.ThreeMonths,
    RangeSelection.CustomRangeSelection.CustomThreeMonths -> "three_months"
    RangeSelection.PresetRangeSelection.OneYear -> "one_year"
    RangeSelection.CustomRangeSelection.CustomRange ->
      "custom_range_selection"
  }
