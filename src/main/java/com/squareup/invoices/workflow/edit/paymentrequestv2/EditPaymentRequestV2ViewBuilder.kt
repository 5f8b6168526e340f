/*
 * Registers the payment request screen's key with its layout, so showing that screen inflates the
 * layout and attaches a coordinator made by the injected factory's build method.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

internal class EditPaymentRequestV2ViewBuilder @Inject constructor(
  editPaymentRequestCoordinatorFactory: EditPaymentRequestV2Coordinator.Factory,
) : BasePosViewBuilder(
  BasePosViewBuilder.bindLayout(
    EditPaymentRequestV2Screen.KEY,
    R.layout.edit_payment_request_v2_screen,
    coordinatorFactory = editPaymentRequestCoordinatorFactory::build,
  )
)
