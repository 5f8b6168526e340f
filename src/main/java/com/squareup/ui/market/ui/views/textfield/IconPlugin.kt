package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.drawables.getCustomDrawable

/**
 * Base SidePlugin class that displays a drawable on one side of the field, after a margin.
 *
 * @param [side]: Which side of the field the drawable is placed on.
 * @param [drawable]: Drawable to be displayed
 * @param [marginBefore]: Position offset dimension (in pixels) before drawing the element
 * on the canvas.
 */
open class IconPlugin @JvmOverloads constructor(
  private val side: SidePlugin.Side,
  val drawable: Drawable,
  private val marginBefore: Int,
  tintColor: Int = Color.TRANSPARENT,
  tintColors: ColorStateList? = null
) : SidePlugin(), Drawable.Callback {
  /**
   * [TextField] will call [measure] a lot. Cache the result to avoid re-calculating the same thing
   * in a series of thrift layout operations.
   */
  private var cachedSize: PluginSize? = null

  constructor(
    context: Context,
    side: SidePlugin.Side,
    @DrawableRes drawableRes: Int,
    @DimenRes marginRes: Int,
    @ColorInt tint: Int = Color.TRANSPARENT
  ) : this(
      side = side,
      drawable = context.getCustomDrawable(drawableRes),
      marginBefore = context.resources.getDimensionPixelOffset(marginRes),
      tintColor = tint,
      tintColors = null
  )

  init {
    // TRANSPARENT means "no tint", so a transparent tint can't be requested through tintColor.
    val isTintSet = tintColor != Color.TRANSPARENT

    if (isTintSet) {
      drawable.setTint(tintColor)
    }

    // Applied after tintColor, so when both are given the list replaces the single tint.
    if (tintColors != null) {
      drawable.setTintList(tintColors)
    }
  }

  override fun measure(): PluginSize = size

  override fun attach(textField: TextField) {
    super.attach(textField)
    // Restarts animated drawables. The callback routes their redraw and scheduling requests
    // through this plugin.
    drawable.setVisible(true, true)
    drawable.callback = this
  }

  override fun detach(textField: TextField) {
    // Unhooked before super.detach, so that late drawable callbacks don't reach a field this
    // plugin has left.
    drawable.setVisible(false, false)
    drawable.callback = null
    super.detach(textField)
  }

  override fun onDraw(canvas: Canvas) {
    centerInBounds(drawable, drawingInfo.pluginRect)
    // Mirrors the field's state, so state-based tints such as disabled or pressed follow the
    // field.
    drawable.state = textField!!.drawableState
    drawable.draw(canvas)
  }

  override fun invalidateDrawable(who: Drawable) {
    // Invalidate the layout since the drawable or its bounds may have changed
    cachedSize = null
    textField?.invalidate()
  }

  override fun scheduleDrawable(
    who: Drawable,
    what: Runnable,
    time: Long
  ) {
    // The handler is null when the field isn't attached to a window. Scheduled frames are then
    // silently dropped.
    textField?.handler?.postAtTime(what, time)
  }

  override fun unscheduleDrawable(
    who: Drawable,
    what: Runnable
  ) {
    textField?.handler?.removeCallbacks(what)
  }

  val size: PluginSize
    get() {
      // intrinsicWidth is -1 for drawables with no intrinsic size, and that value is cached as-is.
      return cachedSize ?: PluginSize(side, drawable.intrinsicWidth, marginBefore)
          .also { cachedSize = it }
    }
}
