package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The select method screens: the seller chooses how the buyer pays. */
interface SelectMethodV2Workflow :
  Workflow<SelectPaymentMethodProps, SelectMethodWorkflowEvent, Map<PosLayering, Screen<*, *>>>
