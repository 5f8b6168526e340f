package com.squareup.checkoutflow.core.complete

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the checkout complete screen. */
interface CheckoutCompleteViewBuilder : PosViewBuilder
