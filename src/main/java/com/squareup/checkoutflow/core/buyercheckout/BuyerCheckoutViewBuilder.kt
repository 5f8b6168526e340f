package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the buyer checkout's cart and payment prompt screens. */
interface BuyerCheckoutViewBuilder : PosViewBuilder
