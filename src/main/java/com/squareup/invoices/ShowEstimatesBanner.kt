package com.squareup.invoices

/**
 * Preference key for whether the estimates banner is shown in the invoice history.
 */
const val SHOW_ESTIMATES_BANNER_PREFERENCE_KEY = "invoices-show-estimates-banner"
