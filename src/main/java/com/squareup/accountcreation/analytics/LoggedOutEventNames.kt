/*
 * Holds the analytics event name string for a merchant sign-in.
 */
package com.squareup.accountcreation.analytics

const val MERCHANT_SIGNED_IN: String = "Merchant Signed in"
