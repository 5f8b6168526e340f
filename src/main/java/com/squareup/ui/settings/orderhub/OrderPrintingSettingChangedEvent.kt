/*
 * Action event sent by the Es1 analytics when remote order printing is toggled, with enabled
 * holding the new state.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.settings.orderhub.OrderHubSettingsEvents.ORDER_HUB_CHANGED_PRINTING_SETTINGS

class OrderPrintingSettingChangedEvent(val enabled: Boolean) : ActionEvent(
  ORDER_HUB_CHANGED_PRINTING_SETTINGS
)
