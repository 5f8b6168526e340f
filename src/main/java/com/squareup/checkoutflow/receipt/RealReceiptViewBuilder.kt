/*
 * Builds the receipt flow's view builder by combining a base builder for its own screens with the
 * SMS marketing and order notification view builders. The base builder registers the CCPA layout
 * runner, the selection and input layout runners built from injected factories, and a dialog
 * binding that creates a ReceiptErrorDialogFactory for ReceiptErrorDialogScreen.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ccpa.CcpaLayoutRunner
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogFactory
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner
import com.squareup.customers.smsmarketing.SmsMarketingViewBuilder
import com.squareup.ordernotifications.OrderNotificationsViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * The constructor parameters are plain parameters, not properties, so each factory is used only to
 * build the bindings passed to the superclass.
 */
internal class RealReceiptViewBuilder @Inject constructor(
  receiptSelectionFactory: ReceiptSelectionLayoutRunner.Factory,
  receiptInputFactory: ReceiptInputLayoutRunner.Factory,
  smsMarketingViewFactory: SmsMarketingViewBuilder,
  orderNotificationsViewFactory: OrderNotificationsViewBuilder
) :
  CompoundPosViewBuilder(
      BasePosViewBuilder(
          CcpaLayoutRunner,
          ReceiptSelectionLayoutRunner.Binding(receiptSelectionFactory),
          ReceiptInputLayoutRunner.Binding(receiptInputFactory),
          BasePosViewBuilder.bindDialog(ReceiptErrorDialogScreen::class, ::ReceiptErrorDialogFactory)
      ),
      smsMarketingViewFactory,
      orderNotificationsViewFactory
  ),
  ReceiptViewBuilder
