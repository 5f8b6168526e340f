package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Takes one tender of the bill: the seller chooses the method, and the tender is collected. */
interface TenderPaymentV2Workflow :
  Workflow<TenderPaymentProps, TenderPaymentOutput, Map<PosLayering, Screen<*, *>>>
