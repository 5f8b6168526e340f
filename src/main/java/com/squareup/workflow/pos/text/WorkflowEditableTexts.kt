@file:JvmName("WorkflowEditableTexts")

package com.squareup.workflow.pos.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.WeakHashMap
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction

/**
 * A [WorkflowEditableText] showing [editableText]; each edit of the field is sent to this
 * workflow as the action that [workflowActions] makes of the new text.
 */
fun <PropsT, StateT, OutputT> BaseRenderContext<PropsT, StateT, OutputT>.renderEditText1(
  editableText: String?,
  key: String = "",
  workflowActions: (String) -> WorkflowAction<PropsT, StateT, OutputT>
): WorkflowEditableText {
  val sink = actionSink
  return WorkflowEditableText(editableText, key) { text -> sink.send(workflowActions(text)) }
}

/**
 * Shows [workflowText] in this field and sends its edits to the workflow. Rebinding replaces the
 * previous binding; the text is only set when it differs, so the cursor stays where it is while
 * the user types.
 */
fun EditText.setWorkflowText(workflowText: WorkflowEditableText) {
  val watcher = watchers.getOrPut(this) { WorkflowTextWatcher().also { addTextChangedListener(it) } }
  watcher.target = null
  val newText = workflowText.text.orEmpty()
  if (text.toString() != newText) {
    setText(newText)
    setSelection(newText.length)
  }
  watcher.target = workflowText
}

/** The watcher bound to each field, so that rebinding reuses it. */
private val watchers = WeakHashMap<EditText, WorkflowTextWatcher>()

private class WorkflowTextWatcher : TextWatcher {
  var target: WorkflowEditableText? = null

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(s: Editable) {
    val current = target ?: return
    val newText = s.toString()
    if (newText != current.text.orEmpty()) current.onTextChanged(newText)
  }
}

/**
 * A [WorkflowEditableText] showing [editableText] for a workflow of the legacy API; each edit is
 * sent to it as the action that [workflowActions] makes of the new text.
 */
fun <StateT, OutputT> com.squareup.workflow.RenderContext<StateT, OutputT>.renderEditText(
  editableText: String?,
  key: String = "",
  workflowActions: (String) -> com.squareup.workflow.WorkflowAction<StateT, OutputT>
): WorkflowEditableText {
  val sink = actionSink
  return WorkflowEditableText(editableText, key) { text -> sink.send(workflowActions(text)) }
}
