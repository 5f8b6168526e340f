// Stand-in for the workflow UI library (com.squareup.workflow1.ui): TextController, the text of an
// editable field held in a rendering and kept in step with the EditText that shows it.
package com.squareup.workflow1.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The text of a field: set from the workflow ([textValue]) or typed in the [EditText] it
 * [control]s; [onTextChanged] emits each change after the first value.
 */
class TextController(initialValue: String = "") {
  private val text = MutableStateFlow(initialValue)

  var textValue: String
    get() = text.value
    set(value) {
      text.value = value
    }

  val onTextChanged: Flow<String> = text.drop(1)

  override fun equals(other: Any?): Boolean = other is TextController && other.textValue == textValue

  override fun hashCode(): Int = textValue.hashCode()

  override fun toString(): String = "TextController($textValue)"
}

/**
 * Keeps [editText] and this controller in step: what is typed goes to [TextController.textValue],
 * and while the field is attached to a window, values set there go to the field. A field
 * controlled again is released by its previous controller.
 */
fun TextController.control(editText: EditText) {
  val controller = this
  (editText.getTag(CONTROL_TAG) as? Control)?.release(editText)

  if (editText.text.toString() != textValue) editText.setText(textValue)
  val control = Control(
    watcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString().orEmpty()
        if (typed != controller.textValue) controller.textValue = typed
      }
    },
    attachListener = object : View.OnAttachStateChangeListener {
      var job: Job? = null

      override fun onViewAttachedToWindow(v: View) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
          controller.onTextChanged.collect { value ->
            if (editText.text.toString() != value) editText.setText(value)
          }
        }
      }

      override fun onViewDetachedFromWindow(v: View) {
        job?.cancel()
        job = null
      }
    }
  )
  editText.addTextChangedListener(control.watcher)
  editText.addOnAttachStateChangeListener(control.attachListener)
  if (editText.isAttachedToWindow) control.attachListener.onViewAttachedToWindow(editText)
  editText.setTag(CONTROL_TAG, control)
}

private class Control(
  val watcher: TextWatcher,
  val attachListener: View.OnAttachStateChangeListener
) {
  fun release(editText: EditText) {
    editText.removeTextChangedListener(watcher)
    editText.removeOnAttachStateChangeListener(attachListener)
    attachListener.onViewDetachedFromWindow(editText)
  }
}

// A key in the range of application ids, which View.setTag requires; no resource has it.
private const val CONTROL_TAG = 0x7fff0002
