package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionLayoutRunner
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelDialogFactory
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelDialogFactory
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * The views of the e-money checkout: the brand picker, the payment processing screen and the two
 * cancel dialogs (of a payment, and of one whose result is unknown).
 */
class EmoneyViewBuilder @Inject constructor(
  emoneyBrandSelectionFactory: EmoneyBrandSelectionLayoutRunner.Factory,
  emoneyPaymentProcessingViewFactory: EmoneyPaymentProcessingViewBuilder,
  emoneyPaymentProcessingDialogFactory: EmoneyPaymentProcessingCancelDialogFactory.Factory,
  miryoCancelDialogFactory: MiryoCancelDialogFactory.Factory
) : CompoundPosViewBuilder(
  BasePosViewBuilder(
    EmoneyBrandSelectionLayoutRunner.Binding(emoneyBrandSelectionFactory),
    BasePosViewBuilder.bindDialog(
      EmoneyPaymentProcessingCancelScreen::class,
      emoneyPaymentProcessingDialogFactory::create
    ),
    BasePosViewBuilder.bindDialog(MiryoCancelScreen::class, miryoCancelDialogFactory::create)
  ),
  emoneyPaymentProcessingViewFactory
)
