/*
 * Click events for printing packing slips, each event name built from a fixed prefix plus the
 * chosen detail.
 */
package com.squareup.ui.orderhub.analytics

import com.squareup.analytics.event.ClickEvent

sealed class PackingSlipsAnalytics(
    localytics: String
) : ClickEvent(localytics) {

    /**
     * For 3 slips, the name ends with "Number Slips: 3".
     */
    class PrintSlipFromOrderDetailsEvent(
        numberOfSlips: Int
    ) : PackingSlipsAnalytics("Order Manager: Action Sheet: Print Packing Slip: Number Slips: " +
            "$numberOfSlips")

    /**
     * The flag only picks the TRUE or FALSE suffix.
     */
    class PrintSlipFromMarkAsFlowEvent(
        printedFromShipItems: Boolean
    ) : PackingSlipsAnalytics(
            if (printedFromShipItems) "Order Manager: Mark As: Print Packing Slip: Square Label: " +
                    "TRUE" else "Order Manager: Mark As: Print Packing Slip: Square Label: " +
                    "FALSE")

}
