package com.squareup.noho

import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleableRes

/**
 * Pads a scrolling container's content by one of the Noho gutters ([ContentPadding]), the wider
 * alert gutters where the content is an alert. The container keeps drawing into its padding, so
 * its content scrolls under the gutters.
 */
class NohoPaddingDelegate(private val view: View) {

  /** The gutters of the kinds of content, in the order of the `sqContentPaddingType` values. */
  enum class ContentPadding(
    @DimenRes val horizontal: Int,
    @DimenRes val vertical: Int,
    @DimenRes val alertHorizontal: Int,
    @DimenRes val alertVertical: Int,
  ) {
    NONE(0, 0, 0, 0),
    CARD(
      R.dimen.noho_gutter_card_horizontal, R.dimen.noho_gutter_card_vertical,
      R.dimen.noho_gutter_card_alert_horizontal, R.dimen.noho_gutter_card_alert_vertical
    ),
    SHEET(
      R.dimen.noho_gutter_sheet_horizontal, R.dimen.noho_gutter_sheet_vertical,
      R.dimen.noho_gutter_sheet_alert_horizontal, R.dimen.noho_gutter_sheet_alert_vertical
    ),
    DETAIL(
      R.dimen.noho_gutter_detail, R.dimen.noho_gutter_detail,
      R.dimen.noho_gutter_detail, R.dimen.noho_gutter_detail
    ),
  }

  /** Pads the view by the gutters of [type] (its alert gutters where [isAlert]). */
  fun setContentPadding(type: ContentPadding, isAlert: Boolean) {
    if (type == ContentPadding.NONE) return
    val res = view.resources
    val horizontal = res.getDimensionPixelSize(if (isAlert) type.alertHorizontal else type.horizontal)
    val vertical = res.getDimensionPixelSize(if (isAlert) type.alertVertical else type.vertical)
    view.setPaddingRelative(horizontal, vertical, horizontal, vertical)
    (view as? ViewGroup)?.clipToPadding = false
  }

  companion object {
    /** The [ContentPadding] at [index] of [array], [ContentPadding.NONE] where it is unset. */
    @JvmStatic
    fun getEnum(array: TypedArray, @StyleableRes index: Int): ContentPadding =
      ContentPadding.values().getOrElse(array.getInt(index, 0)) { ContentPadding.NONE }
  }
}
