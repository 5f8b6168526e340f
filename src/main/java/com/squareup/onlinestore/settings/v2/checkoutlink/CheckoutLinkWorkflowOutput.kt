package com.squareup.onlinestore.settings.v2.checkoutlink

/** What the checkout link workflow hands back to its runner when it ends. */
sealed class CheckoutLinkWorkflowOutput
