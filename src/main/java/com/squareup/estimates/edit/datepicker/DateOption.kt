/*
 * Models a date choice that can be saved in a Parcelable, with a display label: either a fixed day
 * count or a custom count that may be null.
 */
package com.squareup.estimates.edit.datepicker

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class DateOption(open val label: TextModel<CharSequence>) : Parcelable {

  @Parcelize
  data class Relative(val days: Long, override val label: TextModel<CharSequence>) : DateOption(label)

  @Parcelize
  data class Custom(val days: Long?, override val label: TextModel<CharSequence>) : DateOption(label)

}
