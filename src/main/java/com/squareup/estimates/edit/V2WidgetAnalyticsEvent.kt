package com.squareup.estimates.edit

import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent

/**
 * Logged by the estimate edit scope runner each time its scope is entered.
 */
internal sealed class V2WidgetAnalyticsEvent(
    analyticsName: EventNamedAction,
) : ActionEvent(analyticsName) {
  object OldWidgets :
      V2WidgetAnalyticsEvent(
          EventNamedAction { "Estimates: Creation V2 Old Widgets" },
      )
}
