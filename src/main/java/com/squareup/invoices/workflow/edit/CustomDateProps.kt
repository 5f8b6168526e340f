/*
 * Holds the title and the start, selected and maximum dates for editing an invoice date, as a
 * Parcelable.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import kotlinx.parcelize.Parcelize

@Parcelize
/**
 * Properties for editing invoice dates.
 */
data class CustomDateProps(
  val title: String,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay,
  val maxDate: YearMonthDay
) : Parcelable
