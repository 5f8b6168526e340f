/*
 * Holds the combined number of primary and secondary tenders.
 */
package com.squareup.ui.settings.paymenttypes

data class TenderCount(val count: Int)
