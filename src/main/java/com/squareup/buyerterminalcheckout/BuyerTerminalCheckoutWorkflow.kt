package com.squareup.buyerterminalcheckout

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow managing orchestration of BuyerTerminalCheckout.
 */
interface BuyerTerminalCheckoutWorkflow :
  Workflow<BuyerTerminalCheckoutProps, BuyerTerminalCheckoutOutput, Map<PosLayering, Screen<*, *>>>
