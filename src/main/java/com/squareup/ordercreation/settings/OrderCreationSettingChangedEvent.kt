package com.squareup.ordercreation.settings

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/** Used to indicate whether the user has enabled or disabled the order creation setting **/
internal class OrderCreationSettingChangedEvent(val enabled: Boolean) : ActionEvent(
  if (enabled)
    RegisterActionName.ORDER_CREATION_SETTING_ENABLED
  else
    RegisterActionName.ORDER_CREATION_SETTING_DISABLED
)
