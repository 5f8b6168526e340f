package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.squareup.text.HasSelectableText
import com.squareup.text.SelectionWatcher
import com.squareup.util.Views

/**
 * The noho text field: an edit text in the theme's edit text style, whose text and selection
 * scrubbers can follow.
 */
public open class NohoEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), HasSelectableText {

  private val edgePainter = EdgePainter(
    this,
    resources.getDimensionPixelSize(R.dimen.noho_divider_hairline),
    context.getColor(R.color.noho_divider_hairline)
  )

  /** Sets which edges (the [CanShowEdges] bits) the field draws along its sides. */
  public fun setBorderEdges(edges: Int) {
    edgePainter.setEdges(edges)
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    edgePainter.drawEdges(canvas)
  }

  /** Null while the superclass constructor runs (it may already move the selection). */
  private var selectionWatchers: MutableList<SelectionWatcher>? = mutableListOf()

  override fun addSelectionWatcher(watcher: SelectionWatcher) {
    selectionWatchers!!.add(watcher)
  }

  override fun removeSelectionWatcher(watcher: SelectionWatcher) {
    selectionWatchers!!.remove(watcher)
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    selectionWatchers?.forEach { it.onSelectionChanged(selStart, selEnd) }
  }

  override fun postRestartInput() {
    post { Views.restartInput(this) }
  }

  /** Takes focus and shows the soft keyboard for this field once it has it. */
  public fun focusAndShowKeyboard() {
    requestFocus()
    post {
      requestFocus()
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
  }
}
