package com.squareup.ui.market.ui.views.textfield

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * What a [SidePlugin] takes of its field's width: [width] for itself on [side], after a gap of
 * [marginBefore] between it and what comes before it (the text or another plugin).
 */
data class PluginSize(
  val side: SidePlugin.Side,
  val width: Int,
  val marginBefore: Int,
)

/**
 * Something a [TextField] draws beside its text, at the start or end of the field: an icon, a
 * clear button, a drop down arrow. The field asks each plugin its [measure], keeps that room free
 * of text, and has the plugin draw itself in [DrawingInfo.pluginRect].
 */
abstract class SidePlugin {
  /** Which side of the field a plugin sits on. */
  enum class Side {
    START,
    END,
  }

  /** A plugin that reacts when it is tapped. */
  interface Interaction {
    /** Handles a tap on the plugin; true when the tap should also go on to the field. */
    fun onClick(): Boolean

    /** What accessibility says of the plugin in the field described by [textfieldDescription]. */
    fun description(textfieldDescription: String): String
  }

  /** Where the field has placed the plugin: [pluginRect] in the field's coordinates. */
  class DrawingInfo {
    val pluginRect: Rect = Rect()
  }

  /** The field this plugin is attached to, while it is. */
  var textField: TextField? = null
    private set

  val drawingInfo: DrawingInfo = DrawingInfo()

  /** This plugin's part in taps: null for a plugin that only draws. */
  open val interaction: Interaction?
    get() = null

  open fun attach(textField: TextField) {
    this.textField = textField
  }

  open fun detach(textField: TextField) {
    this.textField = null
  }

  abstract fun measure(): PluginSize

  abstract fun onDraw(canvas: Canvas)

  /** Sets [drawable]'s bounds to its intrinsic size centered in [bounds] (filling it where it has none). */
  protected fun centerInBounds(drawable: Drawable, bounds: Rect) {
    val width = drawable.intrinsicWidth.takeIf { it >= 0 } ?: bounds.width()
    val height = drawable.intrinsicHeight.takeIf { it >= 0 } ?: bounds.height()
    val left = bounds.centerX() - width / 2
    val top = bounds.centerY() - height / 2
    drawable.setBounds(left, top, left + width, top + height)
  }
}
