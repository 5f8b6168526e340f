/*
 * Builds the editor row for a contact's groups attribute. The row lists the display names of the
 * manual groups in natural string order, and a tap on it goes to OpenGroupsPicker. No extra screen
 * is produced, so the second element of the pair is always null.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crmeditcustomer.internal.R
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class GroupsRowFactory(
  private val attribute: ContactAttribute,
  private val workflow: EditCustomerEditorWorkflow,
  private val context: StatefulWorkflow<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
) : () -> Pair<EditCustomerRow, Screen<*, *>?> {
  override fun invoke():
    Pair<EditCustomerRow, Screen<*, *>?> {
    // Only manually assigned groups are listed.
    val groups = (attribute as ContactAttribute.GroupsAttribute)
      .groups
      ?.filter { it.group_type == GroupType.MANUAL_GROUP }
      ?.map { it.display_name!! }
      ?.sorted()
      .orEmpty()
    // A null group list becomes an empty row. Every manual group must have a display_name, or the
    // map step throws.
    return EditCustomerRow.GroupsRow(
        attribute.key,
        workflow.res.getString(R.string.crm_edit_customer_groups),
        groups,
        OpenGroupsPicker(context, workflow, attribute)
    ) to null
  }
}
