package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.cycler.DataSource
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen showing the list of payment methods on file.
 *
 * @param onBack Handler for back button and action bar's back arrow.
 */
internal data class EditPaymentMethodsOnFileScreen(
  val onBack: () -> Unit,
  val rowDataSource: DataSource<PaymentMethodsOnFileRow>
) : LayerRendering
