package com.squareup.orderentry

/** Whether the switch-employees tooltip may still be offered on this device. */
enum class SwitchEmployeesTooltipEnabled {
  ENABLED,
  DISABLED
}
