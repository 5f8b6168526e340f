/*
 * Shows a clear-text button on a NohoEditRow, its visibility following the chosen Visibility
 * rules, rechecked on attach, on focus change and, with WITH_TEXT, on each text change. Clicking
 * empties the field and passes the removed text to onClear.
 */
package com.squareup.noho

import android.content.Context

import androidx.annotation.ColorInt

import com.squareup.noho.ClearPlugin.Visibility.ALWAYS
import com.squareup.noho.ClearPlugin.Visibility.FOCUSED
import com.squareup.noho.ClearPlugin.Visibility.WITH_TEXT
import com.squareup.phrase.Phrase

/** A convenience plugin for adding a "clear text" button. */
public class ClearPlugin(
  context: Context,
  @ColorInt tintColor: Int = 0,
  public val visibility: Set<Visibility> = setOf(ALWAYS),
  public val onClear: ((clearedText: String) -> Unit)? = null
) : HideablePlugin(
    iconPluginForClear(context, tintColor)
) {

  public enum class Visibility {
    ALWAYS,
    FOCUSED,
    WITH_TEXT
  }

  /**
   * Created on the first attach with WITH_TEXT and then reused, so detach removes the same
   * instance that was added.
   */
  private var updateVisibilityWatcher: SimpleTextWatcher? = null

  override fun attach(editText: NohoEditRow) {
    super.attach(editText)
    updateVisibility()

    if (visibility.contains(WITH_TEXT)) {
      if (updateVisibilityWatcher == null) {
        updateVisibilityWatcher = SimpleTextWatcher { updateVisibility() }
      }
      edit.addTextChangedListener(updateVisibilityWatcher)
    }
  }

  override fun detach(editText: NohoEditRow) {
    updateVisibilityWatcher?.let {
      edit.removeTextChangedListener(it)
    }
    super.detach(editText)
  }

  private fun updateVisibility() {
    // One matching rule is enough; an empty set hides the button, and setOf(FOCUSED, WITH_TEXT)
    // shows it on an unfocused row holding text.
    visible = when {
      visibility.contains(ALWAYS) -> true
      visibility.contains(FOCUSED) && edit.isFocused -> true
      visibility.contains(WITH_TEXT) && !edit.text.isNullOrEmpty() -> true
      else -> false
    }
  }

  override fun focusChanged() {
    updateVisibility()
  }

  override val isClickable: Boolean
    get() = true

  override fun onClick(): Boolean {
    // Copied to a String first, because the next line empties the Editable in place.
    val cleared = "${edit.text}"

    edit.text?.clear()
    edit.postRestartInput()

    onClear?.invoke(cleared)

    return false
  }

  override fun description(editDescription: CharSequence): String {
    return Phrase.from(edit, R.string.noho_editrow_plugin_clear)
        .put("edit", editDescription)
        .format()
        .toString()
  }
}
