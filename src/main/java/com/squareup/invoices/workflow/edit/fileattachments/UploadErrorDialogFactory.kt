/*
 * Builds the upload error alert from the first screen emitted. The screen's data supplies the
 * title and body, and its workflow input is told when the alert closes.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class UploadErrorDialogFactory(
  private val screens: Observable<Screen<ScreenData, InvoiceAttachmentEvent.ErrorDialogDismissed>>
) : DialogFactory {
  override fun create(
    context: Context
  ): Single<out Dialog> {
    // Only the first emission is used, so later screens never update an open dialog. If the stream
    // completes without emitting, the Single fails with NoSuchElementException.
    return screens.firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(screen.data.title)
              .setMessage(screen.data.body)
              .setPositiveButton(R.string.ok)
              .setCancelable(true)
              .setOnDismissListener {
                // This runs on OK and on cancel alike, because a cancelled dialog is also
                // dismissed.
                screen.workflow.sendEvent(InvoiceAttachmentEvent.ErrorDialogDismissed)
              }
              .create()
        }
  }
}
