package com.squareup.checkout.v2.data.barcodescanner

/**
 * The text a barcode scanner read.
 */
data class Barcode(val value: String)
