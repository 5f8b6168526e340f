package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.workflow1.Workflow

/**
 * The buyer's side of checkout on the buyer-facing display: the cart, the tip and the payment
 * prompt.
 */
interface BuyerCheckoutWorkflow :
  Workflow<BuyerCheckoutProps, BuyerCheckoutOutput, BuyerCheckoutRendering>
