package com.squareup.workflow.pos.mosaic

import android.content.Context
import com.squareup.mosaic.components.EditUiModel
import com.squareup.mosaic.components.EditViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.control

/**
 * An [EditUiModel] whose text is the workflow's [workflowEditableText]: the row shows it, and the
 * row's edits go back to the workflow.
 */
class WorkflowEditUiModel<P>(params: P) : EditUiModel<P>(params) {
  var workflowEditableText: WorkflowEditableText? = null

  /** The text, when the workflow keeps it in a [TextController] instead. */
  var textController: TextController? = null

  override fun createViewRef(context: Context): ViewRef<*, *> = WorkflowEditViewRef(context)
}

internal class WorkflowEditViewRef(
  context: Context
) : EditViewRef<WorkflowEditUiModel<*>>(context) {
  override fun doBind(oldModel: WorkflowEditUiModel<*>?, newModel: WorkflowEditUiModel<*>) {
    super.doBind(oldModel, newModel)
    newModel.workflowEditableText?.let { androidView.setWorkflowText(it) }
    newModel.textController?.let { if (it !== oldModel?.textController) it.control(androidView) }
  }
}

/** Adds a row editing a workflow's text, that [block] sets up. */
fun <P> UiModelContext<P>.workflowEdit(block: WorkflowEditUiModel<P>.() -> Unit) {
  add(WorkflowEditUiModel(createParams()).apply(block))
}
