package com.squareup.checkout.v2.cart.servicecharge

/**
 * File-private, so only declarations in this file use this name.
 */
private const val CATALOG_NAME = "cart_surcharge_action"
