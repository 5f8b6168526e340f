/*
 * Builds the add-attachment chooser dialog from the first screen that arrives on a stream, and
 * turns the user's choice into events on that screen's workflow. The nested Factory gets the
 * feature flags by injection and pairs them with a screen stream. That lets create decide on each
 * call whether to list the PDF source. A picked source and any dismissal each become an
 * InvoiceAttachmentEvent.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.app.Dialog
import android.content.Context
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.settings.server.Features
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AddInvoiceImageAttachmentDialogFactory private constructor(
  private val features: Features,
  private val screens: Observable<Screen<Unit, InvoiceAttachmentEvent>>
) : DialogFactory {

  class Factory @Inject constructor(
    private val features: Features
  ) {
    fun build(screens: Observable<Screen<Unit, InvoiceAttachmentEvent>>) =
        AddInvoiceImageAttachmentDialogFactory(features, screens)
  }

  override fun create(context: Context): Single<out Dialog> {
    // The base list holds the photo sources. The PDF label is appended only when the flag is on,
    // so with the flag off index 2 never occurs.
    var sources = context.resources.getStringArray(R.array.invoice_file_attachment_sources)
    if (features.isEnabled(Features.Feature.INVOICES_ALLOW_PDF_ATTACHMENTS)) {
      sources += context.resources.getString(R.string.invoice_file_attachment_source_attach_pdf)
    }

    // Only the first screen is used. If the stream completes without emitting one, the returned
    // Single fails instead.
    return screens.firstOrError()
        .map { screen ->
          val workflow = screen.workflow
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.invoice_add_attachment)
              .setItems(
                  sources
              ) { _, which ->
                // Item order: take photo, choose photo, then the optional PDF source.
                when (which) {
                  0 -> workflow.sendEvent(InvoiceAttachmentEvent.TakePhoto)
                  1 -> workflow.sendEvent(InvoiceAttachmentEvent.ChoosePhoto)
                  2 -> workflow.sendEvent(InvoiceAttachmentEvent.AttachPdf)
                }
              }
              .setPositiveButton(com.squareup.common.strings.R.string.cancel)
              .setCancelable(true)
              .setOnDismissListener {
                // Runs for any dismissal of the dialog, not only for the cancel button.
                workflow.sendEvent(InvoiceAttachmentEvent.DialogDismissed)
              }
              .create()
        }
  }
}
