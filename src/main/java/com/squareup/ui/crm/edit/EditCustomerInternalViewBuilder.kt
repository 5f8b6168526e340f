package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.contactbook.ContactBookLayoutRunner
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Registers the layout runners for the editor, contact book and phone screens, and the editor's
 * error dialog.
 */
class EditCustomerInternalViewBuilder @Inject constructor(
  editCustomerLayoutRunnerFactory: EditCustomerLayoutRunner.Factory,
  contactBookLayoutFactory: ContactBookLayoutRunner.Factory
) : BasePosViewBuilder(
  EditCustomerLayoutRunner.Binding(editCustomerLayoutRunnerFactory),
  ContactBookLayoutRunner.Binding(contactBookLayoutFactory),
  EditCustomerPhoneLayoutRunner,
  EditCustomerErrorDialogFactory
)
