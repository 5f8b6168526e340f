package com.squareup.checkoutflow.core.complete

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** The checkout complete screen's view. */
class RealCheckoutCompleteViewBuilder @Inject constructor(
  checkoutCompleteFactory: CheckoutCompleteLayoutRunner.Factory
) : BasePosViewBuilder(CheckoutCompleteLayoutRunner.Binding(checkoutCompleteFactory)),
  CheckoutCompleteViewBuilder
