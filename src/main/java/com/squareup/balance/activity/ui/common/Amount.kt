/*
 * Models a display amount as one of three parcelable styles that share the same text property, so
 * amounts can be saved and restored.
 */
package com.squareup.balance.activity.ui.common

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * The subclass picks the styling (plain, positive or crossed out) while the text stays the same.
 */
sealed class Amount : Parcelable {
  abstract val text: TextModel<CharSequence>

  @Parcelize
  data class UndecoratedAmount(override val text: TextModel<CharSequence>) : Amount()

  @Parcelize
  data class PositiveAmount(override val text: TextModel<CharSequence>) : Amount()

  @Parcelize
  data class CrossedOutAmount(override val text: TextModel<CharSequence>) : Amount()
}
