package com.squareup.buyercheckout

import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Buyer checkout for a bill: the buyer reviews the cart, tips and pays on the buyer-facing
 * display; the tender it comes to is the output. Renders nothing while the seller is asked for
 * permission.
 */
interface BillBuyerCheckoutWorkflow :
  Workflow<BuyerCheckoutSettings, TenderPaymentOutput, LayerRendering?>

/** Whether buyer checkout skips the cart and starts at the payment prompt. */
data class BuyerCheckoutSettings(
  val skipCart: Boolean
)
