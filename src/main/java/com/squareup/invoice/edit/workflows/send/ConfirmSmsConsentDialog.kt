/*
 * A rendering for the SMS consent dialog that carries the phone number to show and two callbacks.
 * Its companion binds the type to ConfirmSmsConsentDialogFactory, which builds the dialog.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class ConfirmSmsConsentDialog(
  val formattedPhoneNumber: String,
  val onCancel: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering {
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConfirmSmsConsentDialog::class, ::ConfirmSmsConsentDialogFactory
  )
}
