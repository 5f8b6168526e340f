/*
 * Adapts the transactions search field, looked up once in the given view group, to the SearchBar
 * interface. Construction makes the field visible, selects its text on focus and ellipsizes long
 * text. Every override then forwards straight to that single field, so listeners, text and focus
 * all belong to it.
 */
package com.squareup.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.squareup.billhistoryui.R
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.ui.XableEditText
import com.squareup.util.Views

/**
 * [SearchBar] backed by the transactions search field found in [viewGroup].
 */
internal class DeprecatedSearchBar(viewGroup: ViewGroup) : SearchBar {
  private val searchBar =
      Views.findById<XableEditText>(
          viewGroup,
          R.id.transactions_search_field
      ).apply {
        // Selecting all text on focus lets a new query replace the previous keyword as soon as the
        // user starts typing.
        setSelectAllOnFocus(true)
        visibility = View.VISIBLE
        // Display the beginning of the search keyword if it is too long for the search keyword field
        editText.ellipsize = TextUtils.TruncateAt.END
      }

  override fun setOnEditorActionListener(listener: DebouncedOnEditorActionListener?) =
      searchBar.setOnEditorActionListener(listener)

  override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) =
      searchBar.setOnFocusChangeListener(listener)

  override fun setOnClickListener(listener: View.OnClickListener) =
      searchBar.setOnClickListener(listener)

  override fun addTextChangedListener(listener: TextWatcher) =
      searchBar.addTextChangedListener(listener)

  override fun setHint(hint: String) {
    searchBar.setHint(hint)
  }

  override fun getText(): Editable = searchBar.text

  override fun setText(text: CharSequence) {
    searchBar.setText(text)
  }

  override fun isFocused(): Boolean = searchBar.isFocused

  override fun focusAndShowKeyboard() {
    searchBar.focusAndShowKeyboard()
  }

  override fun requestFocus(): Boolean = searchBar.requestFocus()

  override fun clearFocus() = searchBar.clearFocus()

  /**
   * Hiding uses gone rather than invisible, so the field gives up its layout space when not shown.
   */
  override fun setVisibleOrGone(visible: Boolean) =
      Views.setVisibleOrGone(searchBar, visible)

  /**
   * Despite its name, this sets the field's enabled state rather than reading it.
   */
  override fun isEnabled(enabled: Boolean) {
    searchBar.isEnabled = enabled
  }
}
