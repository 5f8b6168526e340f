package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the payment method selection screens. */
interface SelectPaymentMethodViewBuilder : PosViewBuilder
