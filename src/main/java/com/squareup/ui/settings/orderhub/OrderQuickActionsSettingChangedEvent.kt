/*
 * Action event sent by the Es1 analytics when quick actions are toggled, recording the new enabled
 * state.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.settings.orderhub.OrderHubSettingsEvents.ORDER_HUB_CHANGED_QUICK_ACTIONS_SETTINGS

class OrderQuickActionsSettingChangedEvent(val enabled: Boolean) : ActionEvent(
  ORDER_HUB_CHANGED_QUICK_ACTIONS_SETTINGS
)
