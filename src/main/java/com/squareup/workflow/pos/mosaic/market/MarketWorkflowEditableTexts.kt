package com.squareup.workflow.pos.mosaic.market

import android.widget.EditText
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Adds a single-line [MarketWorkflowTextField.Model] backed by [workflowEditableText].
 */
@Deprecated("Use MarketTextField.Model<*>.useTextController() instead")
fun <P> UiModelContext<P>.marketTextField(
  workflowEditableText: WorkflowEditableText,
  style: MarketStylesheet.FieldStyles = marketStylesheet().fieldStyles,
  block: MarketWorkflowTextField.Model<*>.() -> Unit = {}
) {
  // The block runs before add, so its settings are on the model when it is added.
  MarketWorkflowTextField.Model(createParams(), style, workflowEditableText, isTextArea = false).locals(
      locals
  ).apply(block)
      .apply(::add)
}

/**
 * Adds a multi-line [MarketWorkflowTextField.Model] backed by [workflowEditableText].
 */
@Deprecated("Use MarketTextField.Model<*>.useTextController() instead")
fun <P> UiModelContext<P>.marketTextArea(
  workflowEditableText: WorkflowEditableText,
  style: MarketStylesheet.FieldStyles = marketStylesheet().fieldStyles,
  block: MarketWorkflowTextField.Model<*>.() -> Unit = {}
) {
  MarketWorkflowTextField.Model(createParams(), style, workflowEditableText, isTextArea = true).locals(
      locals
  ).apply(block)
      .apply(::add)
}

/**
 * Converts this EditText into a [MarketValidatedFieldState].
 *
 * The field state takes its text from [workflowEditableText]. The EditText's selection is kept
 * when it lies within that text; otherwise, or when the EditText is still empty while the text is
 * not, the cursor is placed at the end. Edits are forwarded to [WorkflowEditableText.onTextChanged].
 */
internal fun EditText.getMarketValidatedFieldState(workflowEditableText: WorkflowEditableText): MarketValidatedFieldState {
  val hasEditText = !text.isNullOrEmpty()

  // Null text counts as empty, so length is 0.
  val length = (workflowEditableText.text ?: "").length
  // A selection outside the new text (-1 when the EditText has none, or past a shortened text)
  // moves the cursor to the end, as does first filling an empty EditText. For example, with text
  // "abc" and selectionStart 5, the cursor goes to 3.
  val shouldAdjustSelection = selectionStart !in 0..length || (!hasEditText && length > 0)
  val newSelection = when (shouldAdjustSelection) {
    true -> length
    else -> selectionStart
  }
  // The selection collapses to a cursor, so selectionEnd is dropped and a ranged selection keeps
  // only its start.
  val fieldState: MarketFieldState = MarketFieldState(
    text = workflowEditableText.text ?: "",
    selectionStart = newSelection,
    selectionEnd = newSelection
  )

  // Only the new text is forwarded, so selection-only changes go nowhere.
  val validatedFieldState: MarketValidatedFieldState = MarketValidatedFieldState(
      fieldState = fieldState,
      validation = null,
      imeAction = null,
      onSubmit = null,
      onValueChange = { workflowEditableText.onTextChanged(it.text) })
  return validatedFieldState
}
