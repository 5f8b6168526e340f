package com.squareup.checkoutflow.core.cash

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the pay-cash screens. */
interface PayCashViewBuilder : PosViewBuilder
