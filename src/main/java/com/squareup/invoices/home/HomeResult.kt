package com.squareup.invoices.home

/**
 * Result of the home screen, telling where the user is taken next.
 *
 * @property homeCardType The destination chosen from the home screen.
 */
data class HomeResult(val homeCardType: Destination)
