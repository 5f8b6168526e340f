/*
 * Lets callers drive the transaction history's search field, whichever look it has, through one
 * set of text, focus, listener, keyboard and visibility calls. Several of these calls share their
 * names with Android View and TextView methods.
 */
package com.squareup.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.squareup.debounce.DebouncedOnEditorActionListener

/** The transactions history's search field, whichever look it has. */
interface SearchBar {
  /**
   * Only this listener may be null; the other setters here take non-null listeners.
   */
  fun setOnEditorActionListener(listener: DebouncedOnEditorActionListener?)

  fun setOnFocusChangeListener(listener: View.OnFocusChangeListener)

  fun setOnClickListener(listener: View.OnClickListener)

  fun addTextChangedListener(listener: TextWatcher)

  fun setHint(hint: String)

  fun getText(): Editable

  fun setText(text: CharSequence)

  fun isFocused(): Boolean

  fun focusAndShowKeyboard()

  fun requestFocus(): Boolean

  fun clearFocus()

  fun setVisibleOrGone(visible: Boolean)

  /** Sets whether the field takes input. */
  fun isEnabled(enabled: Boolean)
}
