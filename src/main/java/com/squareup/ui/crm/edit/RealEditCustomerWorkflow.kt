/*
 * Stateless wrapper around the editor workflow. It converts EditCustomerProps into editor props
 * and returns the editor's layered screens unchanged. Only a finished edit becomes output.
 */
package com.squareup.ui.crm.edit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = EditCustomerWorkflow::class)
class RealEditCustomerWorkflow @Inject constructor(
  private val editCustomerEditorWorkflow: EditCustomerEditorWorkflow
) : StatelessWorkflow<EditCustomerProps, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>(),
    EditCustomerWorkflow {

  override fun render(
    renderProps: EditCustomerProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // EditFinished is mapped through editFinishedBlock and emitted as output. Any other editor
    // output is dropped with noAction, so the child keeps rendering and nothing reaches the
    // parent.
    return context.renderChild(editCustomerEditorWorkflow, renderProps.toEditorProps()) { output ->
      when (output) {
        is EditCustomerEditorOutput.EditFinished -> action { setOutput(editFinishedBlock(output)) }
        else -> WorkflowAction.noAction()
      }
    }
  }
}
