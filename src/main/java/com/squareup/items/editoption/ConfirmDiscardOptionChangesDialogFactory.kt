/*
 * Builds a non-cancelable alert dialog that asks whether to discard unsaved option edits. The
 * factory takes the first screen from its stream, unwraps it and casts it to
 * ConfirmDiscardOptionChangesScreen. The positive button is wired to onDiscard and the negative
 * button to onResume.
 */
package com.squareup.items.editoption

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmDiscardOptionChangesDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * singleOrError makes the returned Single fail if the stream completes before any screen
   * arrives.
   */
  override fun create(context: Context): Single<Dialog> =
    // Only the first screen is used; later screens are ignored.
      screens
          .take(1)
          .singleOrError()
          .map {
            // The cast throws, failing the Single, when the unwrapped rendering is not a
            // ConfirmDiscardOptionChangesScreen.
            createDialog(context, it.unwrapLayerRendering as ConfirmDiscardOptionChangesScreen)
          }

  /**
   * Because the dialog cannot be cancelled, back presses and outside taps leave it open, so a
   * button choice is always required.
   */
  private fun createDialog(
    context: Context,
    renderingScreen: ConfirmDiscardOptionChangesScreen
  ): AlertDialog =
      ThemedAlertDialog.Builder(context)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setPositiveButton(com.squareup.common.strings.R.string.confirmation_popup_discard) { _, _ ->
            renderingScreen.onDiscard()
          }
          .setNegativeButton(com.squareup.widgets.pos.R.string.confirmation_popup_resume) { _, _ ->
            renderingScreen.onResume()
          }
          .setTitle(com.squareup.widgets.pos.R.string.edit_item_confirm_discard_changes_dialog_title)
          .setMessage(com.squareup.widgets.pos.R.string.edit_item_confirm_discard_changes_dialog_message)
          .setCancelable(false)
          .create()
}
