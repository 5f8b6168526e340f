package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.EditCustomerEditorProps.DisplayDetailsToBuyerMode
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The customer editor's form: an action bar titled [title] with close ([onClose]) and save
 * ([onSave], tappable when [saveEnabled]) over the rows of the customer's fields ([data]); a
 * spinner shows while [showSpinner]. The action bar's second button shows the details on the
 * buyer display ([onDisplayDetailsToBuyer]) as [displayDetailsToBuyerMode] says.
 */
data class EditCustomerScreen(
  val title: TextModel<CharSequence>,
  val data: List<EditCustomerRow>,
  val saveEnabled: Boolean,
  val showSpinner: Boolean,
  val displayDetailsToBuyerMode: DisplayDetailsToBuyerMode,
  val onSave: () -> Unit,
  val onClose: () -> Unit,
  val onDisplayDetailsToBuyer: () -> Unit
) : LayerRendering
