package com.squareup.ui.buyer.signature

import com.squareup.container.PosLayering
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The signature step of the buyer flow for bill payments: the signature goes on the payment. */
interface BillSignatureWorkflow :
  Workflow<Unit, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>
