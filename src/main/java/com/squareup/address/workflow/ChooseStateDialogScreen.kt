package com.squareup.address.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.address.StateDetails
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering

/** The list of the country's states (or provinces, counties) to pick the address's from. */
data class ChooseStateDialogScreen(
  override val displayData: List<StateDetails>,
  val onSelected: (StateDetails) -> Unit,
  val onCanceled: () -> Unit
) : DisplayDataRendering<List<StateDetails>>, LayerDialogRendering<ChooseStateDialogScreen> {
  override val dialogForScreen: (ChooseStateDialogScreen, Context) -> Dialog = ChooseStateDialogForScreen
}
