/*
 * Shows a non-cancelable delete confirmation once the first screen arrives. Its destructive Delete
 * button and its Cancel button each cast the screen's data to ConfirmDeletePackageData and call
 * the matching callback. The companion Binding registers this factory for that data class.
 */
package com.squareup.estimates.edit.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

internal class ConfirmDeletePackageDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used; an empty stream makes the Single error instead of yielding
    // a dialog.
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
        .setTitle(com.squareup.estimates.edit.impl.R.string.confirm_delete_title)
        .setMessage(com.squareup.estimates.edit.impl.R.string.confirm_delete_message)
        .setPositiveButton(R.string.delete) { _, _ ->
          val dialog = screen.data as ConfirmDeletePackageData
          // The cast runs on click, not at build time, so mismatched data throws only when a
          // button is pressed.
          dialog.onConfirmDelete()
        }
        .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_destructive_button_background)
        .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_destructive_button_text)
        .setNegativeButton(R.string.cancel) { _, _ ->
          val dialog = screen.data as ConfirmDeletePackageData
          dialog.onCancel()
        }
        .setCancelable(false)
        .create()
    }
  }
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    ConfirmDeletePackageData::class,
    ::ConfirmDeletePackageDialogFactory
  )
}
