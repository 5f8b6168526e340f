/*
 * Builds a non-cancelable alert dialog for the unsaved-changes popup, taking the current popup
 * rendering from the screens stream and wiring its resume and discard callbacks to the two
 * buttons. The Binding companion registers this factory for UnsavedChangesPopupScreen.
 */
package com.squareup.businessinformation.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import com.squareup.businessinformation.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class UnsavedChangesDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  companion object Binding : BasePosViewBuilder.DialogBinding by
      BasePosViewBuilder.bindDialog(
          UnsavedChangesPopupScreen::class,
          ::UnsavedChangesDialogFactory
      )

  /**
   * Only the first emitted screen is used, so later emissions do not rebuild the dialog.
   * singleOrError fails the Single if the stream completes empty, and the cast throws if the
   * unwrapped rendering is another type. Cancel is disabled so the merchant must pick a button.
   */
  override fun create(context: Context): Single<Dialog> =
    screens.take(1)
        .singleOrError()
        .map { it.unwrapLayerRendering as UnsavedChangesPopupScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.popup_title)
              .setMessage(R.string.popup_message)
              .setPrimaryButton(BUTTON_POSITIVE)
              .setPositiveButton(R.string.popup_button_resume) { _, _ ->
                screen.onResume.invoke()
              }
              .setNegativeButton(R.string.popup_button_discard) { _, _ ->
                screen.onDiscard.invoke()
              }
              .setCancelable(false)
              .create()
        }
}
