/*
 * Builds a list dialog of logo actions from the first LogoOptionsDialog emitted by the screens
 * stream. showRemove picks which string array supplies the items and how a tapped position maps to
 * a callback. The dismiss button and cancelling both call onCancel.
 */
package com.squareup.invoices.branding.logo

import android.content.Context
import android.app.Dialog
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The dialog allowing the user to choose between selecting a photo from the photo library, taking
 * a photo with their camera, or (if [showRemove]) removing their selected logo.
 */
data class LogoOptionsDialog(
  val showRemove: Boolean,
  val onRemove: () -> Unit,
  val onPhotoLibrary: () -> Unit,
  val onTakePhoto: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering {
  class Factory(
    private val screens: Observable<LogoOptionsDialog>
  ) : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Only the first emission is used; a stream that completes empty makes the Single fail.
      return screens.firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setItems(
                    context.resources.getStringArray(
                        if (screen.showRemove) {
                          // The item order in this array must match the positions handled below:
                          // remove, then photo library, then take photo.
                          com.squareup.invoices.branding.impl.R.array.logo_options_with_remove
                        } else {
                          // The item order here must match the positions handled below: photo
                          // library, then take photo.
                          com.squareup.invoices.branding.impl.R.array.logo_options
                        }
                    )
                ) { _, which ->
                  if (screen.showRemove) {
                    // A position that is not listed falls through the when and calls no callback.
                    when (which) {
                      0 -> screen.onRemove()
                      1 -> screen.onPhotoLibrary()
                      2 -> screen.onTakePhoto()
                    }
                  } else {
                    when (which) {
                      0 -> screen.onPhotoLibrary()
                      1 -> screen.onTakePhoto()
                    }
                  }
                }
                .setPositiveButton(R.string.dismiss) { _, _ ->
                  screen.onCancel()
                }
                .setCancelable(true)
                .setOnCancelListener { screen.onCancel() }
                .create()
          }
    }
  }
}
