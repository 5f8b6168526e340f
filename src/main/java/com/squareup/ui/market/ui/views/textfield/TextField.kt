package com.squareup.ui.market.ui.views.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent

/**
 * A [CoreTextField] with [SidePlugin]s: each plugin gets its room at the start or the end of the
 * field (the text is padded clear of it), draws itself there, and takes the taps that land on it
 * where it has an [SidePlugin.Interaction].
 */
open class TextField(context: Context) : CoreTextField(context) {
  private val plugins = mutableListOf<SidePlugin>()
  private var basePaddingStart = paddingStart
  private var basePaddingEnd = paddingEnd
  private var pressedPlugin: SidePlugin? = null

  val sidePlugins: List<SidePlugin> get() = plugins

  fun addSidePlugin(plugin: SidePlugin) {
    plugins += plugin
    plugin.attach(this)
    requestLayout()
    invalidate()
  }

  fun removeSidePlugin(plugin: SidePlugin) {
    if (plugins.remove(plugin)) {
      plugin.detach(this)
      requestLayout()
      invalidate()
    }
  }

  /**
   * Whether the user (or the framework's own focus search) can focus the field. A field that is
   * not can still take the focus through [requestFocusInternal], until it loses it again.
   */
  var isPublicFocusable: Boolean = true
    set(value) {
      field = value
      applyPublicFocusable()
    }

  private fun applyPublicFocusable() {
    isFocusable = isPublicFocusable
    isFocusableInTouchMode = isPublicFocusable
  }

  /** Takes the focus even where the field is not [isPublicFocusable]. */
  fun requestFocusInternal(): Boolean {
    isFocusable = true
    isFocusableInTouchMode = true
    val gained = requestFocus()
    if (!gained) applyPublicFocusable()
    return gained
  }

  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    // Runs before the framework looks for another view to focus, so this field isn't picked again.
    if (!focused && !isPublicFocusable) applyPublicFocusable()
  }

  fun removeAllSidePlugins() {
    plugins.toList().forEach { removeSidePlugin(it) }
  }

  override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    basePaddingStart = start
    basePaddingEnd = end
    super.setPaddingRelative(start, top, end, bottom)
  }

  private fun room(side: SidePlugin.Side): Int =
    plugins.map { it.measure() }
      .filter { it.side == side }
      .sumOf { it.marginBefore + it.width.coerceAtLeast(0) }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.setPaddingRelative(
      basePaddingStart + room(SidePlugin.Side.START),
      paddingTop,
      basePaddingEnd + room(SidePlugin.Side.END),
      paddingBottom
    )
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    placePlugins()
  }

  /** Lays the plugins out from the field's edges inwards, in the order they were added. */
  private fun placePlugins() {
    val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
    var start = basePaddingStart
    var end = basePaddingEnd
    plugins.forEach { plugin ->
      val size = plugin.measure()
      val w = size.width.coerceAtLeast(0)
      val rect = plugin.drawingInfo.pluginRect
      val fromStart: Int
      if (size.side == SidePlugin.Side.START) {
        fromStart = start
        start += w + size.marginBefore
      } else {
        fromStart = -1
        end += w + size.marginBefore
      }
      val leftEdge = when {
        size.side == SidePlugin.Side.START && !rtl -> fromStart
        size.side == SidePlugin.Side.START -> width - fromStart - w
        !rtl -> width - (end - size.marginBefore)
        else -> end - size.marginBefore - w
      }
      rect.set(leftEdge, 0, leftEdge + w, height)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    plugins.forEach { plugin ->
      val save = canvas.save()
      // The field's text scrolls; plugins stay where they were placed.
      canvas.translate(scrollX.toFloat(), scrollY.toFloat())
      plugin.onDraw(canvas)
      canvas.restoreToCount(save)
    }
  }

  private fun pluginAt(event: MotionEvent): SidePlugin? =
    plugins.firstOrNull {
      it.interaction != null &&
        it.drawingInfo.pluginRect.contains(event.x.toInt(), event.y.toInt())
    }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        pressedPlugin = pluginAt(event)
        if (pressedPlugin != null) return true
      }
      MotionEvent.ACTION_UP -> {
        val pressed = pressedPlugin
        pressedPlugin = null
        if (pressed != null) {
          val passOn = pluginAt(event) === pressed && pressed.interaction!!.onClick()
          if (!passOn) return true
        }
      }
      MotionEvent.ACTION_CANCEL -> pressedPlugin = null
    }
    return super.onTouchEvent(event)
  }
}
