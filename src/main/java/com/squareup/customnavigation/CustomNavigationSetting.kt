package com.squareup.customnavigation

/** Whether the seller may choose which applets the navigation bar shows first. */
interface CustomNavigationSetting {
  val isCustomNavigationEnabled: Boolean
}
