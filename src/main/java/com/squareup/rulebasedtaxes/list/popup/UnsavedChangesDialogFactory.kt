/*
 * Builds a blocking alert asking whether to resume editing or discard unsaved changes. It reads
 * the first screen from the stream and casts it to UnsavedChangesPopupScreen. The positive button
 * goes to onResume and the negative button to onDiscard. The companion Binding registers this
 * factory for that screen class.
 */
package com.squareup.rulebasedtaxes.list.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class UnsavedChangesDialogFactory(private val screens: Observable<out Screen<*, *>>) :
    DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    return screens.take(1)
        .singleOrError()
        .map { it.unwrapLayerRendering as UnsavedChangesPopupScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.popup_unsaved_changes_title)
              .setMessage(R.string.popup_unsaved_changes_message)
              .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
              .setPositiveButton(R.string.popup_resume) { _, _ -> screen.onResume() }
              .setNegativeButton(R.string.popup_discard) { _, _ -> screen.onDiscard() }
              .setCancelable(false)
              .create() as Dialog
        }
  }

  companion object Binding : BasePosViewBuilder.DialogBinding by
  BasePosViewBuilder.bindDialog(UnsavedChangesPopupScreen::class, ::UnsavedChangesDialogFactory)
}
