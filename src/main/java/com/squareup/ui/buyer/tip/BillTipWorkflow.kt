package com.squareup.ui.buyer.tip

import com.squareup.container.PosLayering
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The tip step of the buyer flow for bill payments: the chosen tip goes on the payment. */
interface BillTipWorkflow :
  Workflow<Unit, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>
