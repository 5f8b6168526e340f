/*
 * Holds the text that replaces blank percent input.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.actions

internal const val ZERO_STRING = "0"
