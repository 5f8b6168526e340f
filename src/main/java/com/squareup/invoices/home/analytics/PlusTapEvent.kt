/*
 * Singleton tap event named by PlusTapName, logged without arguments.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.event.v1.TapEvent

object PlusTapEvent : TapEvent(PlusTapName)
