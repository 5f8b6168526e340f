package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the view of the variable service charge's amount entry screen. */
interface AmountEntryViewBuilder : PosViewBuilder
