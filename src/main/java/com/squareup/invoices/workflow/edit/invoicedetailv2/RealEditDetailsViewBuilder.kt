/*
 * Registers the views for the invoice-details edit flow. The details screen is inflated from a
 * layout and driven by a coordinator from the injected factory. The error-saving-message rendering
 * is shown as a dialog.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.container.spot.Spots
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

class RealEditDetailsViewBuilder @Inject constructor(
  editInvoiceDetailsScreenFactory: EditInvoiceDetailsCoordinator.Factory
) : BasePosViewBuilder(
    bindLayout(
        key = EditInvoiceDetailsScreen.KEY,
        layoutId = R.layout.edit_invoice_v2_invoice_detail_view,
        hint = ScreenHint(spot = Spots.BELOW),
        coordinatorFactory = editInvoiceDetailsScreenFactory::create
    ),
    bindDialog(
        key = ErrorSavingMessageDialogScreen.KEY,
        dialogForScreen = ::ErrorSavingMessageDialogFactory
    )
), EditDetailsViewBuilder
