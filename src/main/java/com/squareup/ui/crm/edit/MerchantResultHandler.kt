/*
 * Turns the result of the merchant fetch into the editor's next schema action. On success it
 * compares the merchant's attribute schema version with the contact's schema_version. On failure
 * it shows the generic network error, with a retry only when the failure allows one.
 */
package com.squareup.ui.crm.edit

import com.squareup.crmeditcustomer.internal.R
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.crm.edit.EditCustomerEditorState.Phase.LoadingSchema
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.WorkflowAction

internal class MerchantResultHandler(
  private val renderState: EditCustomerEditorState,
  private val workflow: EditCustomerEditorWorkflow
) : (SuccessOrFailure<Merchant>) -> WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> {
  override fun invoke(
    result: SuccessOrFailure<Merchant>
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    when (result) {
      is SuccessOrFailure.HandleSuccess<Merchant> -> {
        // Both the response and its attribute_schema are force-unwrapped, so a success without
        // either one throws.
        val attributeSchema = result.response!!.attribute_schema!!
        val version = renderState.contact.schema_version
        // A contact on an outdated schema triggers one merchant refresh.
        if (!version.isNullOrBlank() &&
          !(renderState.phase as LoadingSchema).refreshMerchant &&
          attributeSchema.version != version
        ) {
          workflow.refreshSchemaAction
        } else {
          // A blank or missing contact version, an equal schema version, or a phase whose
          // refreshMerchant is already set all skip the refresh. For example, a contact on "2"
          // against schema "3" on a first load goes to refreshSchemaAction, while the same pair
          // with refreshMerchant set lands here.
          workflow.updateSchemaAction(attributeSchema)
        }
      }

      is SuccessOrFailure.ShowFailure -> {
        // takeIf gives null for a failure that cannot be retried, so the dialog then has no retry.
        // A retry reloads the schema with refreshMerchant set to true.
        val retryAction = renderState.copy(phase = LoadingSchema(true))
          .takeIf { result.retryable }
        val message = ResourceString(R.string.crm_generic_error)
        workflow.showNetworkErrorAction(message, retryAction = retryAction)
      }
    }
}
