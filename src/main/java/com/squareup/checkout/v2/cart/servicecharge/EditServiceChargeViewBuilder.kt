package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the service charge editor's views a distinct
 * type.
 */
interface EditServiceChargeViewBuilder : PosViewBuilder
