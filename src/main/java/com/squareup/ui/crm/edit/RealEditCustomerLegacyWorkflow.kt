package com.squareup.ui.crm.edit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Runs the [EditCustomerWorkflow] and ends with its result under the opener's key: the saved
 * customer, or none when the editor was left without saving. Its props (the contact being edited)
 * don't parcel, so the container doesn't save its screens with the history.
 */
@ContributesBinding(ActivityScope::class, boundType = EditCustomerLegacyWorkflow::class)
class RealEditCustomerLegacyWorkflow @Inject constructor(
  private val editCustomerWorkflow: EditCustomerWorkflow
) : StatelessWorkflow<EditCustomerLegacyProps, EditCustomerLegacyOutput, Map<PosLayering, Screen<*, *>>>(),
  EditCustomerLegacyWorkflow {

  override fun render(
    renderProps: EditCustomerLegacyProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    context.renderChild(editCustomerWorkflow, renderProps.props) { output ->
      action {
        setOutput(
          EditCustomerLegacyOutput(
            updateCustomerResultKey = props.updateCustomerResultKey,
            updateCustomerType = props.props.customerToModifyType,
            contact = (output as? EditCustomerOutput.EditCustomerSaved)?.contact
          )
        )
      }
    }.withPersistence(false)
}
