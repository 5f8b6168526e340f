/*
 * Carries the phone number to display and the confirm and cancel callbacks for SMS consent.
 */
package com.squareup.estimates.edit.workflow.sms

import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmSmsConsentDialog(
  val formattedPhoneNumber: String,
  val onCanceled: () -> Unit,
  val onConfirmClicked: () -> Unit
) : LayerRendering
