package com.squareup.address.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.server.address.PostalLocation
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering

/**
 * The cities of the address's postal code to pick from, and "other" for typing the city by hand.
 */
data class ChooseCityDialogScreen(
  override val displayData: List<PostalLocation>,
  val onCitySelected: (PostalLocation) -> Unit,
  val onOtherSelected: () -> Unit,
  val onCanceled: () -> Unit
) : DisplayDataRendering<List<PostalLocation>>, LayerDialogRendering<ChooseCityDialogScreen> {
  override val dialogForScreen: (ChooseCityDialogScreen, Context) -> Dialog = ChooseCityDialogForScreen
}
