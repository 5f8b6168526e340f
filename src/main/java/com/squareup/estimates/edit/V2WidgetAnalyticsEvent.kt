package com.squareup.estimates.edit

import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent

/**
 * Private at top level, so only code in this file can log OldWidgets.
 */
private sealed class V2WidgetAnalyticsEvent(
    analyticsName: EventNamedAction,
) : ActionEvent(analyticsName) {
  object OldWidgets :
      V2WidgetAnalyticsEvent(
          EventNamedAction { "Estimates: Creation V2 Old Widgets" },
      )
}
