/*
 * Declares one shared analytics view event, tagged with the loyalty report view name.
 */
package com.squareup.loyaltyreport.analytics

import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.ViewEvent

object LoyaltyReportViewEvent : ViewEvent(RegisterViewName.LOYALTY_REPORT)
