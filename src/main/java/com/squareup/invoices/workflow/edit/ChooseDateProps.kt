package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every property, so DateOption and YearMonthDay must be parcelable too.
 */
@Parcelize
/**
 * Properties for the screen that allows choosing a date from a single list of options.
 *
 * Used for editing invoice dates.
 */
data class ChooseDateProps(
  val title: String,
  val dateOptions: List<DateOption>,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay? = null,
  val customDate: YearMonthDay? = null,
  val shouldShowActualDate: Boolean,
  val shouldAllowMinCustomDate: Boolean = false
) : Parcelable
