package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Rect

/**
 * Wraps [plugin] so that it can be hidden: while not [visible] it takes no room, draws nothing
 * and takes no taps.
 */
public open class HideablePlugin @JvmOverloads constructor(
  private val plugin: NohoEditRow.Plugin,
  visible: Boolean = true
) : NohoEditRow.Plugin {

  protected lateinit var edit: NohoEditRow

  public var visible: Boolean = visible
    @JvmName("updateVisible") set(value) {
      if (field != value) {
        field = value
        if (::edit.isInitialized) {
          edit.requestLayout()
          edit.invalidate()
        }
      }
    }

  /** Shows or hides the plugin (for callers that toggle it as a function). */
  public fun setVisible(visible: Boolean) {
    this.visible = visible
  }

  override fun attach(editText: NohoEditRow) {
    edit = editText
    plugin.attach(editText)
  }

  override fun detach(editText: NohoEditRow) {
    plugin.detach(editText)
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize {
    val size = plugin.measure(editRect)
    return if (visible) size else NohoEditRow.PluginSize(size.side, 0, 0)
  }

  override fun onDraw(canvas: Canvas, drawingInfo: NohoEditRow.DrawingInfo) {
    if (visible) plugin.onDraw(canvas, drawingInfo)
  }

  override fun focusChanged() {
    plugin.focusChanged()
  }

  override val isClickable: Boolean
    get() = visible && plugin.isClickable

  override fun onClick(): Boolean = plugin.onClick()

  override fun description(editDescription: CharSequence): String =
    plugin.description(editDescription)
}
