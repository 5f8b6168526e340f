package com.squareup.onlinestore.settings.v2.printing

import com.squareup.onlinestore.repository.CheckoutLink

/** The link whose URL is printed as a QR code. */
data class PrintQrCodeProps(val checkoutLink: CheckoutLink)
