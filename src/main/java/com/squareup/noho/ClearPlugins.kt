package com.squareup.noho

import android.content.Context
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

/** The end icon of a [ClearPlugin], tinted with [tintColor] unless it is 0. */
internal fun iconPluginForClear(context: Context, @ColorInt tintColor: Int): IconPlugin {
  val drawable = AppCompatResources.getDrawable(context, R.drawable.noho_edit_row_clear_icon)!!
      .mutate()
  if (tintColor != 0) drawable.setTint(tintColor)
  return IconPlugin(
      NohoEditRow.Side.END, drawable,
      context.resources.getDimensionPixelSize(R.dimen.noho_edit_default_margin)
  )
}
