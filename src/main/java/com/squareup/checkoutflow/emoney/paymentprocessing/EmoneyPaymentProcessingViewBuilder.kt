package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** The views of the e-money payment processing screen. */
class EmoneyPaymentProcessingViewBuilder @Inject internal constructor(
  layoutRunnerFactory: EmoneyPaymentProcessingLayoutRunner.Factory
) : BasePosViewBuilder(EmoneyPaymentProcessingLayoutRunner.Binding(layoutRunnerFactory))
