/*
 * Rendering that holds the dialog's two callbacks, one for each button.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import com.squareup.workflow.pos.legacy.LayerRendering

data class LinkBankAccountDialogScreen(
  val onBack: () -> Unit,
  val onLinkBankAccount: () -> Unit
) : LayerRendering
