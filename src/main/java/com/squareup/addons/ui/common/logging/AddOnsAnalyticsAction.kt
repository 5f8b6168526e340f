package com.squareup.addons.ui.common.logging

/**
 * value is the string that gets logged: the actions the add-on manager widget offers.
 */
enum class AddOnsAnalyticsAction(val value: String) {
  ACTION_MANAGE("manage"),
  ACTION_UPGRADE("upgrade"),
  ACTION_VIEW_DETAILS("viewDetails"),
  ACTION_REMOVE("remove")
}
