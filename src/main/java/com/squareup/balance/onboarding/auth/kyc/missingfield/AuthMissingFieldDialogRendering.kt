/*
 * Dialog rendering that pairs the missing field to show with the callback run when the user
 * acknowledges it.
 */
package com.squareup.balance.onboarding.auth.kyc.missingfield

import com.squareup.balance.onboarding.auth.kyc.MissingAuthField
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class AuthMissingFieldDialogRendering(
  val missingField: MissingAuthField,
  val onAcknowledgeMissingInfo: () -> Unit
) : LayerRendering
