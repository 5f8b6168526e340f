package com.squareup.noho.datepicker

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering
import org.threeten.bp.LocalDate

/**
 * A dialog with a date picker for [displayData]. [onUpdate] gets the picked date and whether its
 * year is on; [onRemove] clears the date; [onClose] cancels.
 */
data class NohoDatePickerDialogScreen(
  override val displayData: NohoDatePickerDialogProps,
  val onUpdate: (LocalDate, Boolean) -> Unit,
  val onRemove: () -> Unit,
  val onClose: () -> Unit
) : DisplayDataRendering<NohoDatePickerDialogProps>,
    LayerDialogRendering<NohoDatePickerDialogScreen> {
  override val dialogForScreen: (NohoDatePickerDialogScreen, Context) -> Dialog = DialogForScreen
}
