/*
 * Supplies the invoice payment amount views: the layout runner for the main screen, plus bindings
 * from each dialog screen class to the factory that builds its dialog.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class InvoicePaymentAmountViewBuilder @Inject constructor(
  otherAmountDialogFactory: OtherAmountDialogFactory.Factory
) : BasePosViewBuilder(
    InvoicePaymentAmountLayoutRunner,
    bindDialog(OtherAmountDialogScreen::class, otherAmountDialogFactory::build),
    bindDialog(InvoiceAmountErrorDialogScreen::class, ::InvoiceAmountErrorDialogFactory)
)
