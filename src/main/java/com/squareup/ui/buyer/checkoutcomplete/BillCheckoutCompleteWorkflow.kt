package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.container.PosLayering
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The checkout complete step of the buyer flow for bill payments. */
interface BillCheckoutCompleteWorkflow :
  Workflow<BillCheckoutCompleteProps, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>
