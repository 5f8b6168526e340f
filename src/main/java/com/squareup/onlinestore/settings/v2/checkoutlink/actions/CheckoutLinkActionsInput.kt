package com.squareup.onlinestore.settings.v2.checkoutlink.actions

import com.squareup.onlinestore.repository.CheckoutLink

/** The link whose actions (edit, print its QR code, enable or disable, delete) are offered. */
data class CheckoutLinkActionsInput(val checkoutLink: CheckoutLink)
