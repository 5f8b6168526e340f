package com.squareup.checkoutflow

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the view shown while the buyer-facing display holds the payment. */
interface BlockedByBuyerFacingDisplayViewBuilder : PosViewBuilder
