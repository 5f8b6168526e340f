package com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of every order payment screen. */
interface OrderPaymentViewBuilder : PosViewBuilder
