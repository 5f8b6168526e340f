/*
 * Holds the selector's chosen date range as parcelable state, so it can be written into workflow
 * snapshots.
 */
package com.squareup.loyaltyreport.daterangeselector

import android.os.Parcelable
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRangeSelectorState(val selectedDateRange: LoyaltyReportDateRange) : Parcelable
