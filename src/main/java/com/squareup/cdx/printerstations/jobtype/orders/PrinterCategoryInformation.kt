package com.squareup.cdx.printerstations.jobtype.orders

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * A menu category whose items an order ticket may print: its [id], its name as shown, and the
 * name its check box is logged under in the event stream.
 */
@Parcelize
data class PrinterCategoryInformation(
  val id: String,
  val category: TextModel<CharSequence>,
  val eventStreamAction: String
) : Parcelable
