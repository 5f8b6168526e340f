package com.squareup.buyerterminalcheckout

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of buyer terminal checkout's screens. */
interface BuyerTerminalCheckoutViewBuilder : PosViewBuilder
