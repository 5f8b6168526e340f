package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the payment engine's status and selection screens. */
interface PaymentEngineViewBuilder : PosViewBuilder
