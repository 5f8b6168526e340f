/*
 * Builds the creation bottom sheet. It is a BottomSheetDialog whose inflated layout holds buttons
 * for a single invoice, a recurring invoice and, unless invoiceOnly is set, an estimate, each
 * wired to one of the stored callbacks. Dismissal is reported through the optional dismiss
 * callback, and the sheet is pushed to its expanded state each time it is shown.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.R
import com.squareup.marketfont.MarketButton
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible

data class CreateNewScreenData(
  private val invoiceOnly: Boolean,
  private val onCreateSingleInvoice: () -> Unit,
  private val onCreateRecurringInvoice: () -> Unit,
  private val onCreateEstimate: (() -> Unit)?,
  private val onDismissDialog: (() -> Unit)?
) {
  fun buildDialog(context: Context): BottomSheetDialog {
    return BottomSheetDialog(context).apply {
      // When onDismissDialog is null, dismissing the dialog triggers no extra work.
      setOnDismissListener { onDismissDialog?.invoke() }
      val contentView = View.inflate(context, R.layout.creation_bottom_sheet_dialog, null)
      setContentView(contentView)
      contentView.findById<MarketButton>(R.id.create_invoice)
        .setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            onCreateSingleInvoice()
          }
        })
      contentView.findById<MarketButton>(R.id.create_recurring_invoice)
        .setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            onCreateRecurringInvoice()
          }
        })
      val createEstimate = contentView.findById<MarketButton>(R.id.create_estimate)
      // When invoiceOnly is true, the estimate button is hidden and never gets a listener, so
      // onCreateEstimate cannot be called. Otherwise, a null onCreateEstimate makes the click do
      // nothing.
      if (invoiceOnly) {
        createEstimate.setGone()
      } else {
        createEstimate.setVisible()
        createEstimate.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            onCreateEstimate?.invoke()
          }
        })
      }
      // A zero peek height leaves the sheet no partly visible collapsed position.
      behavior.peekHeight = 0
      // Open fully expanded instead of at the (zero) peek height.
      setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }
  }
}
