/*
 * View analytics event built from a More applet view name.
 */
package com.squareup.invoices.moreapplet.analytics

import com.squareup.analytics.event.v1.ViewEvent

class MoreAppletAnalyticsViewEvent(viewName: MoreAppletAnalyticsViewName) : ViewEvent(viewName)
