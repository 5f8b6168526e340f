/*
 * Tap analytics event built from one of the More applet tap names.
 */
package com.squareup.invoices.moreapplet.analytics

import com.squareup.analytics.event.v1.TapEvent

class MoreAppletAnalyticsTapEvent(tapName: MoreAppletAnalyticsTapName) : TapEvent(tapName)
