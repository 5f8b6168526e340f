/*
 * Registers the views for the payment-schedule editor: the edit screen is inflated from its layout
 * and driven by a coordinator, and the error dialog screen is bound to its dialog factory.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

internal class EditPaymentScheduleScreenViewBuilder @Inject constructor(
  editPaymentScheduleCoordinatorFactory: EditPaymentScheduleCoordinator.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.bindLayout(
        EditPaymentScheduleScreen.KEY,
        R.layout.edit_payment_schedule_screen
    ) {
      /**
       * Each inflated view gets its own coordinator from the factory.
       */
      editPaymentScheduleCoordinatorFactory.build(it)
    },
    BasePosViewBuilder.bindDialog(
        PaymentScheduleErrorDialogScreen::class,
        ::PaymentScheduleErrorDialogFactory
    )
)
