package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the service charge editor's screens. */
interface EditServiceChargeViewBuilder : PosViewBuilder
