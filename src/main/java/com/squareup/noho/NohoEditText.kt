package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.squareup.text.HasSelectableText
import com.squareup.text.SelectionWatcher

/**
 * The noho text field: an edit text in the theme's edit text style, whose text and selection
 * scrubbers can read and change.
 */
public open class NohoEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), HasSelectableText {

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
