package com.squareup.configure.item

import android.graphics.Canvas
import android.graphics.Rect
import com.squareup.noho.NohoEditRow

/**
 * Wraps [plugin] so that it is drawn centred on the row's text (between the text's ascent and
 * descent around its baseline) instead of on the row's middle.
 */
class BaselineAlignmentPlugin(private val plugin: NohoEditRow.Plugin) : NohoEditRow.Plugin {
  private lateinit var edit: NohoEditRow

  override fun attach(editText: NohoEditRow) {
    edit = editText
    plugin.attach(editText)
  }

  override fun detach(editText: NohoEditRow) {
    plugin.detach(editText)
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize = plugin.measure(editRect)

  override fun onDraw(canvas: Canvas, drawingInfo: NohoEditRow.DrawingInfo) {
    val metrics = edit.paint.fontMetrics
    val textMiddle = edit.baseline + (metrics.ascent + metrics.descent) / 2f
    canvas.save()
    canvas.translate(0f, textMiddle - drawingInfo.pluginRect.exactCenterY())
    plugin.onDraw(canvas, drawingInfo)
    canvas.restore()
  }

  override fun focusChanged() {
    plugin.focusChanged()
  }

  override val isClickable: Boolean
    get() = plugin.isClickable

  override fun onClick(): Boolean = plugin.onClick()

  override fun description(editDescription: CharSequence): String =
    plugin.description(editDescription)
}
