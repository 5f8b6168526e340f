/*
 * Builds an alert dialog from the first screen the stream emits, which must wrap a
 * LogoOptionsDialog layer. showRemove chooses which of two string arrays fills the item list, and
 * a tapped index goes to the matching callback. The dismiss button and a cancel both call
 * onCancel.
 */
package com.squareup.businessinformation.logo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class LogoOptionsDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Registers this factory with the view builder for LogoOptionsDialog renderings.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      LogoOptionsDialog::class,
      ::LogoOptionsDialogFactory
  )

  /**
   * If the stream completes without emitting, the Single fails; a layer of another type fails the
   * cast with ClassCastException.
   */
  override fun create(
    context: Context
  ): Single<Dialog> = screens.firstOrError()
      .map { it.unwrapLayerRendering as LogoOptionsDialog }
      .map { screen ->
        ThemedAlertDialog.Builder(context)
            .setItems(
                context.resources.getStringArray(
                    if (screen.showRemove) {
                      com.squareup.businessinformation.impl.R.array.business_information_logo_options_with_remove
                    } else {
                      com.squareup.businessinformation.impl.R.array.business_information_logo_options
                    }
                )
            ) { _, which ->
              if (screen.showRemove) {
                // Indices must follow the entry order of the with-remove array: 0 remove, 1 photo
                // library, 2 camera; any other value does nothing.
                when (which) {
                  0 -> screen.onRemove()
                  1 -> screen.onPhotoLibrary()
                  2 -> screen.onTakePhoto()
                }
              } else {
                // Without remove, every choice shifts down one place: 0 photo library, 1 camera.
                when (which) {
                  0 -> screen.onPhotoLibrary()
                  1 -> screen.onTakePhoto()
                }
              }
            }
            .setPositiveButton(R.string.dismiss) { _: DialogInterface, _: Int ->
              screen.onCancel()
            }
            .setCancelable(true)
            .setOnCancelListener { screen.onCancel() }
            .create()
      }
}
