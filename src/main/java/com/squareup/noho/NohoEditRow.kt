package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.squareup.text.HasSelectableText
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.SelectionWatcher

/**
 * An edit text that makes room inside itself for [Plugin]s (icons, suffixes, buttons) at its
 * [start][Side.START] or [end][Side.END]. Each plugin is measured against the edit's rect, the
 * padding grows by the room plugins take, and the plugins draw into their rects. Taps on a
 * clickable plugin go to [Plugin.onClick].
 */
public open class NohoEditRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), HasSelectableText {

  public enum class Side { START, END }

  /** Where a row sits in a list of rows, for its background. */
  public enum class PositionInList { SINGLE, FIRST, MIDDLE, LAST }

  /** The room a plugin takes on [side]: [width] wide and at least [height] tall. */
  public data class PluginSize(val side: Side, val width: Int, val height: Int)

  /** The edit's whole rect and the rect given to one plugin. */
  public class DrawingInfo(public val totalRect: Rect, public val pluginRect: Rect)

  /** Something drawn inside the row. Only [measure] must be given. */
  public interface Plugin {
    public fun attach(editText: NohoEditRow) {}
    public fun detach(editText: NohoEditRow) {}
    public fun measure(editRect: Rect): PluginSize
    public fun onDraw(canvas: Canvas, drawingInfo: DrawingInfo) {}
    public fun focusChanged() {}
    public val isClickable: Boolean get() = false
    /** Handles a tap; returning true lets the edit handle the tap as well. */
    public fun onClick(): Boolean = true
    /** What talkback says for the plugin, given the edit's own description. */
    public fun description(editDescription: CharSequence): String = ""
  }

  private class Placed(val plugin: Plugin, var size: PluginSize?, val rect: Rect = Rect())

  private val placed = mutableListOf<Placed>()

  /** The padding the row had before plugins took their room. */
  public var originalPaddingLeft: Int = paddingLeft
    private set
  public var originalPaddingRight: Int = paddingRight
    private set

  public var positionInList: PositionInList = PositionInList.SINGLE
    set(value) {
      field = value
      refreshDrawableState()
    }

  /** The side the text sits at. */
  public var alignment: Side = Side.START
    set(value) {
      field = value
      gravity = (if (value == Side.START) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
    }

  public var isError: Boolean = false
    set(value) {
      field = value
      refreshDrawableState()
    }

  public var isValidated: Boolean = false
    set(value) {
      field = value
      refreshDrawableState()
    }

  public fun addPlugin(plugin: Plugin) {
    placed += Placed(plugin, null)
    plugin.attach(this)
    requestLayout()
    invalidate()
  }

  public fun removePlugin(plugin: Plugin) {
    if (placed.removeAll { it.plugin === plugin }) {
      plugin.detach(this)
      requestLayout()
      invalidate()
    }
  }

  public fun hasPlugin(plugin: Plugin): Boolean = placed.any { it.plugin === plugin }

  /** The first attached plugin of [type], null when none is attached. */
  public fun <T : Plugin> plugin(type: Class<T>): T? =
    placed.firstOrNull { type.isInstance(it.plugin) }?.plugin?.let(type::cast)

  /** Drops the plugins' measured sizes: they are measured again on the next layout. */
  public fun invalidateDrawingInfo() {
    placed.forEach { it.size = null }
    requestLayout()
    invalidate()
  }

  private var scrubber: ScrubbingTextWatcher? = null

  /** Scrubs what is typed with [watcher], in place of the scrubber set before. */
  public fun setScrubber(watcher: ScrubbingTextWatcher) {
    scrubber?.let {
      removeTextChangedListener(it)
      removeSelectionWatcher(it)
    }
    scrubber = watcher
    addTextChangedListener(watcher)
    addSelectionWatcher(watcher)
  }

  /** Focuses this row and shows the soft keyboard for it. */
  public fun focusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
  }

  // Made on the first add: onSelectionChanged runs from the super constructor, before fields are set.
  private var selectionWatchers: MutableList<SelectionWatcher>? = null

  override fun addSelectionWatcher(watcher: SelectionWatcher) {
    (selectionWatchers ?: mutableListOf<SelectionWatcher>().also { selectionWatchers = it }) += watcher
  }

  override fun removeSelectionWatcher(watcher: SelectionWatcher) {
    selectionWatchers?.remove(watcher)
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    selectionWatchers?.toList()?.forEach { it.onSelectionChanged(selStart, selEnd) }
  }

  /** Restarts the keyboard's input connection, after the text changed under it. */
  override fun postRestartInput() {
    post {
      (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
          ?.restartInput(this)
    }
  }

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    originalPaddingLeft = left
    originalPaddingRight = right
    super.setPadding(left, top, right, bottom)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val editRect = Rect(0, 0, measuredWidth, measuredHeight)
    var start = 0
    var end = 0
    var height = measuredHeight
    for (p in placed) {
      val size = p.plugin.measure(editRect)
      p.size = size
      if (size.side == Side.START) start += size.width else end += size.width
      height = maxOf(height, size.height)
    }
    val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
    val left = originalPaddingLeft + if (rtl) end else start
    val right = originalPaddingRight + if (rtl) start else end
    if (left != paddingLeft || right != paddingRight) {
      super.setPadding(left, paddingTop, right, paddingBottom)
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    if (height > measuredHeight) setMeasuredDimension(measuredWidth, height)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
    var startEdge = originalPaddingLeft
    var endEdge = width - originalPaddingRight
    if (rtl) {
      startEdge = width - originalPaddingRight
      endEdge = originalPaddingLeft
    }
    for (p in placed) {
      val size = p.size ?: continue
      val fromLeft = (size.side == Side.START) != rtl
      if (fromLeft) {
        val x = if (size.side == Side.START) startEdge else endEdge
        p.rect.set(x, 0, x + size.width, height)
        if (size.side == Side.START) startEdge += size.width else endEdge += size.width
      } else {
        val x = if (size.side == Side.START) startEdge else endEdge
        p.rect.set(x - size.width, 0, x, height)
        if (size.side == Side.START) startEdge -= size.width else endEdge -= size.width
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val total = Rect(0, 0, width, height)
    // The text scrolls; plugins stay put.
    canvas.save()
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())
    for (p in placed) {
      if (p.size != null) p.plugin.onDraw(canvas, DrawingInfo(total, p.rect))
    }
    canvas.restore()
  }

  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    placed.toList().forEach { it.plugin.focusChanged() }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val hit = placed.firstOrNull {
      it.plugin.isClickable && it.size != null &&
          it.rect.contains(event.x.toInt(), event.y.toInt())
    }
    if (hit != null) {
      if (event.actionMasked == MotionEvent.ACTION_UP && !hit.plugin.onClick()) return true
      if (event.actionMasked != MotionEvent.ACTION_UP) return true
    }
    return super.onTouchEvent(event)
  }
}
