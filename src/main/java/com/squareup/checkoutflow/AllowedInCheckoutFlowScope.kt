package com.squareup.checkoutflow

/**
 * Marks a tree key that may be shown while the checkout flow runs, so showing it doesn't end the
 * checkout.
 */
interface AllowedInCheckoutFlowScope
