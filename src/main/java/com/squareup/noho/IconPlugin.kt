/*
 * Reserves room for the drawable on its side of the row and draws it vertically centred in the
 * rect the row hands back. measure asks for the intrinsic width plus margin, and the intrinsic
 * height. onDraw puts the drawable flush against the rect's edge away from the text, which leaves
 * the margin between them. attach must come before onDraw, which reads the row's layout direction.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Shows [drawable] on [side] of a [NohoEditRow], [margin] pixels away from the text.
 */
public open class IconPlugin(
  public val side: NohoEditRow.Side,
  public val drawable: Drawable,
  public val margin: Int = 0
) : NohoEditRow.Plugin {

  /**
   * A drawable id that does not resolve throws on the !! when the plugin is built.
   */
  public constructor(
    context: Context,
    side: NohoEditRow.Side,
    @DrawableRes drawableId: Int,
    @DimenRes marginId: Int
  ) : this(
      side,
      AppCompatResources.getDrawable(context, drawableId)!!,
      context.resources.getDimensionPixelSize(marginId)
  )

  /** As above, with the drawable tinted [tint]. */
  public constructor(
    context: Context,
    side: NohoEditRow.Side,
    @DrawableRes drawableId: Int,
    @DimenRes marginId: Int,
    @ColorInt tint: Int
  ) : this(
      side,
      AppCompatResources.getDrawable(context, drawableId)!!.mutate().apply { setTint(tint) },
      context.resources.getDimensionPixelSize(marginId)
  )

  protected lateinit var edit: NohoEditRow

  override fun attach(editText: NohoEditRow) {
    edit = editText
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(side, drawable.intrinsicWidth + margin, drawable.intrinsicHeight)

  override fun onDraw(canvas: Canvas, drawingInfo: NohoEditRow.DrawingInfo) {
    val rect = drawingInfo.pluginRect
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    // The margin lies between the icon and the text.
    val textOnLeft = (side == NohoEditRow.Side.END) != (edit.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL)
    val left = if (textOnLeft) rect.right - width else rect.left
    val top = rect.centerY() - height / 2
    drawable.setBounds(left, top, left + width, top + height)
    drawable.draw(canvas)
  }
}
