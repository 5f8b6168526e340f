/*
 * Builds the left icon drawable for staff rows, tinted with the staff's color.
 */
package com.squareup.staff.assign

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DrawableProvider

class StaffColorDrawableProvider(private val color: ColorModel?) : DrawableProvider {
  /**
   * If the staff_left_icon resource can't be loaded, getDrawable returns null and the trailing !!
   * throws a NullPointerException.
   */
  override fun toDrawable(context: Context): Drawable =
      AppCompatResources.getDrawable(context, R.drawable.staff_left_icon)?.apply {
        // A null color tints the icon Color.TRANSPARENT instead of keeping the resource's own
        // color.
        setTint(color?.toColor(context) ?: Color.TRANSPARENT)
      }!!
}
