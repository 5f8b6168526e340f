package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the service charge percent entry views a
 * distinct type.
 */
interface PercentEntryViewBuilder : PosViewBuilder
