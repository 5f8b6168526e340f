/*
 * Analytics tap event whose name comes from a BottomNavTapName constant.
 */
package com.squareup.invoices.navigation.analytics

import com.squareup.analytics.event.v1.TapEvent

class BottomNavTapEvent(tapName: BottomNavTapName) : TapEvent(tapName)
