/*
 * Carries the text, call to action and button callbacks that WarningDialogFactory turns into a
 * dialog; clicks go back through the two lambdas.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class WarningDialogScreen(
  val title: TextModel<String>,
  val message: TextModel<String>,
  val callToAction: BuildTransferState.ShowingWarning.CallToAction,
  val onPositiveButtonClicked: () -> Unit,
  val onNegativeButtonClicked: () -> Unit
) : LayerRendering
