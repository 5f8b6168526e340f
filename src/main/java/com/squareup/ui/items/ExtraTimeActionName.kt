/*
 * Supplies the analytics action name for setting a service's after-appointment time; getName
 * returns the stored label.
 */
package com.squareup.ui.items

import com.squareup.analytics.EventNamedAction

internal enum class ExtraTimeActionName(private val value: String) :
  EventNamedAction {
  EXTRA_TIME_ACTION_NAME("Service: Set After Appointment Time");

  override fun getName(): String = value
}
