/*
 * Layer rendering that holds the exit dialog's proto content and the callbacks for confirming or
 * cancelling the exit.
 */
package com.squareup.onboarding.flow

import com.squareup.protos.client.onboard.Dialog
import com.squareup.workflow.pos.legacy.LayerRendering

data class OnboardingExitDialogRendering(
  val exitDialog: Dialog,
  val onConfirmExit: () -> Unit,
  val onCancelExit: () -> Unit
) : LayerRendering
