package com.squareup.refund

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Takes a card for a refund and outputs how that ended. */
interface CardPresentRefundWorkflow :
  Workflow<CardPresentRefundProps, CardPresentRefundResult, Map<PosLayering, Screen<*, *>>>
