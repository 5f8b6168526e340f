package com.squareup.noho.timepicker

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering
import org.threeten.bp.LocalTime

/**
 * A dialog with a time picker for [displayData]; its buttons and cancelling call the callbacks.
 */
data class NohoTimePickerDialogScreen(
  override val displayData: NohoTimePickerDialogProps,
  val onGoBack: () -> Unit,
  val onTimeChosen: (LocalTime) -> Unit,
  val onRemoveTime: () -> Unit
) : DisplayDataRendering<NohoTimePickerDialogProps>,
    LayerDialogRendering<NohoTimePickerDialogScreen> {
  override val dialogForScreen: (NohoTimePickerDialogScreen, Context) -> Dialog =
    NohoTimePickerDialogScreenDialogForScreen
}
