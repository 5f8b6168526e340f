/*
 * Registers the cancel-payment dialog for CancelPaymentDialogScreen: bindDialog passes each
 * cancelPaymentWorkflow value to the injected CancelPaymentDialogFactoryProvider, whose create
 * result supplies the dialog, and that single binding goes to BasePosViewBuilder.
 */
package com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.checkoutflow.core.orderpayment.CancelPaymentDialogFactoryProvider
import com.squareup.checkoutflow.core.orderpayment.CancelPaymentDialogScreen
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class CancelPaymentDialogViewBuilder @Inject constructor(
  cancelPaymentDialogFactoryProvider: CancelPaymentDialogFactoryProvider
) :
  BasePosViewBuilder(
    bindDialog(
      CancelPaymentDialogScreen::class
    ) { cancelPaymentWorkflow ->
      cancelPaymentDialogFactoryProvider.create(cancelPaymentWorkflow)
    }
  )
