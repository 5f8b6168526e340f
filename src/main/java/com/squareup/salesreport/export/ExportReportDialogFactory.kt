/*
 * Turns the first emitted export screen into a themed alert dialog whose Email, Print and Cancel
 * buttons call back into that screen. Email and Print dismiss the dialog before invoking their
 * callback. Cancel goes through the cancel listener, as do other cancellations such as back, and
 * that listener dismisses the dialog and calls onClose.
 */
package com.squareup.salesreport.export

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.salesreport.impl.R
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the Print, Email, Cancel [AlertDialog] for exporting a report.
 */
class ExportReportDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first screen is used; if the stream completes empty, the Single fails with
    // NoSuchElementException.
    return screens.firstOrError().map { screen ->
      val reportScreen = screen.unwrapLayerRendering as ExportReportDialogScreen

      val view = View.inflate(context, R.layout.export_report_dialog, null)
      val dialog = ThemedAlertDialog.Builder(context)
        .setView(view)
        .create()

      val emailButton: NohoButton = view.findById(R.id.email_button)
      emailButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          dialog.dismiss()
          reportScreen.onEmailOptionSelected()
        }
      })

      val printButton: NohoButton = view.findById(R.id.print_button)
      // Print is hidden rather than disabled when the screen disallows printing.
      printButton.setVisibleOrGone(reportScreen.showPrint)

      printButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          dialog.dismiss()
          reportScreen.onPrintOptionSelected()
        }
      })

      val cancelButton: NohoButton = view.findById(R.id.cancel_button)
      cancelButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          // Uses cancel() rather than dismiss() so the cancel listener below runs and onClose is
          // reported.
          dialog.cancel()
        }
      })

      dialog.setOnCancelListener {
        dialog.dismiss()
        reportScreen.onClose()
      }

      dialog
    }
  }
}
