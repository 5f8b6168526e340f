/*
 * Derives report features from the detail level: Detailed enables comparison and overview, and
 * Basic enables neither. The default comparison range follows comparison support, so Detailed
 * starts at same day previous week and Basic at NoComparison.
 */
package com.squareup.salesreport.util

import com.squareup.api.salesreport.DetailLevel
import com.squareup.customreport.data.ComparisonRange

fun DetailLevel.isComparisonEnabled(): Boolean = when (this) {
    is DetailLevel.Basic -> false
    is DetailLevel.Detailed -> true
}

fun DetailLevel.isOverviewEnabled(): Boolean = when (this) {
    is DetailLevel.Basic -> false
    is DetailLevel.Detailed -> true
}

val DetailLevel.defaultComparisonRange: ComparisonRange
    get() = when (isComparisonEnabled()) {
        true -> ComparisonRange.SameDayPreviousWeek
        false -> ComparisonRange.NoComparison
    }
